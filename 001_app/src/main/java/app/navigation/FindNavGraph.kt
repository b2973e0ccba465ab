package app.navigation

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * Navigation.findNavController(Activity, viewId) under the name the editor uses; host is a
 * fragment's host activity (Fragment.requireHost()).
 */
fun findNavGraph(host: Any, viewId: Int): NavController =
    Navigation.findNavController(host as Activity, viewId)
