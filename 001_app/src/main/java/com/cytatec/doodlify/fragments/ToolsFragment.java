/*
 * Hosts the page strip and tool bar of the drawing screen: it inflates and checks the layout,
 * fetches a DoodleVideoHandler from the activity-level store and a PurchaseViewModel from the
 * fragment's own store, and wires the add-page button. setupPages must run after onViewCreated,
 * because it reads videoHandler, recyclerView and binding to build the PageAdapter, drag support
 * and navigation listener. A page is added through addPage directly, or through showAdDialog once
 * a free user reaches the page cap, where a rewarded ad or a purchase is offered. The background
 * popup menu passes its choice on to the video handler.
 */
package com.cytatec.doodlify.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.adapter.DragCallback;
import app.common.core.adapter.PageAdapter;
import app.common.core.billing.BillingRepository;
import app.common.core.billing.PurchaseViewModel;
import app.common.core.databinding.FragmentToolsBinding;
import app.common.core.fragments.DrawingBoardObserver;
import app.common.core.fragments.PageAddListener;
import app.common.core.fragments.PageMoveListener;
import app.common.core.fragments.NavigationListener;
import app.common.core.viewmodel.AppViewModelFactory;
import b.l.b.c.a.m_2;

import com.cytatec.doodlify.Application.DraneniaApplication;
import com.cytatec.doodlify.DoodleVideoHandler;
import com.cytatec.doodlify.MainActivity;
import com.cytatec.doodlify.R;
import com.cytatec.doodlify.view.DrawingBoard;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import n.q.a0;
import n.q.u_2;
import n.q.v_2;
import n.q.w_2;
import n.q.y;
import n.q.z;
import n.v.e.t_2;

public class ToolsFragment extends Fragment implements PopupMenu.OnMenuItemClickListener {

    /**
     * Taken from the store reached through r(), so every lookup with the same key on that store
     * gets this same instance; set in onViewCreated.
     */
    public DoodleVideoHandler videoHandler;
    public FragmentToolsBinding binding;
    /**
     * Built in setupPages and dropped in onDestroyView; addPage and the add-page click assume it
     * is non-null.
     */
    public PageAdapter pageAdapter;
    public RecyclerView recyclerView;
    public PurchaseViewModel purchaseViewModel;
    /**
     * Set only by the load callback in showAdDialog and cleared there when loading fails; the
     * watch_reward click checks it for null.
     */
    public b.l.b.c.a.f0.b_2 rewardedAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout and bind its views
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        // missingId is updated before each lookup, so the exception names the first view that was
        // not found; e.g. a missing drawingPagePanel leaves missingId at R.id.drawingPagePanel.
        int missingId = R.id.addDrawingPage;
        AppCompatImageView addDrawingPage = (AppCompatImageView) view.findViewById(R.id.addDrawingPage);
        if (addDrawingPage != null) {
            missingId = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) view.findViewById(R.id.bottomNavigationView);
            if (bottomNavigationView != null) {
                missingId = R.id.drawingPagePanel;
                FrameLayout drawingPagePanel = (FrameLayout) view.findViewById(R.id.drawingPagePanel);
                if (drawingPagePanel != null) {
                    missingId = R.id.scrollableView;
                    RecyclerView scrollableView = (RecyclerView) view.findViewById(R.id.scrollableView);
                    if (scrollableView != null) {
                        // return view of binding
                        return (binding = new FragmentToolsBinding((ConstraintLayout) view, addDrawingPage, bottomNavigationView, drawingPagePanel, scrollableView)).root;
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Activity scoped DoodleVideoHandler
        a0 activityOwner = r();
        // This factory builds the handler only when the store has no model of that class under the
        // key.
        v_2 handlerFactory = new AppViewModelFactory(null);
        z activityStore = activityOwner.i();
        // The store key is a fixed prefix plus the canonical name; local and anonymous classes
        // have none, hence the check.
        String canonicalName = DoodleVideoHandler.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<DoodleVideoHandler> handlerClass = DoodleVideoHandler.class;
        String handlerKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        u_2 handlerModel = activityStore.a.get(handlerKey);
        // A stored model of the right class is reused; otherwise a new one is built and put under
        // the key, and any model it displaces has onCleared called before it is dropped.
        if (handlerClass.isInstance(handlerModel)) {
            if (handlerFactory instanceof y) {
                y requeryFactory = (y) handlerFactory;
            }
        } else {
            handlerModel = handlerFactory instanceof w_2 ? ((w_2) handlerFactory).b(handlerKey, DoodleVideoHandler.class) : handlerFactory.a(DoodleVideoHandler.class);
            u_2 previousModel = activityStore.a.put(handlerKey, handlerModel);
            if (previousModel != null) {
                previousModel.onCleared();
            }
        }
        videoHandler = (DoodleVideoHandler) handlerModel;

        // Fragment scoped PurchaseViewModel
        BillingRepository billingRepo = ((DraneniaApplication) r().getApplication()).appContainer.billingRepository;
        v_2 purchaseFactory = new PurchaseViewModel.PurchaseViewModelFactory(billingRepo);
        // Same lookup as above but against the store from i(), so this model is held apart from
        // the activity-level handler.
        z fragmentStore = i();
        String purchaseCanonicalName = PurchaseViewModel.class.getCanonicalName();
        if (purchaseCanonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<PurchaseViewModel> purchaseClass = PurchaseViewModel.class;
        String purchaseKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + purchaseCanonicalName;
        u_2 purchaseModel = fragmentStore.a.get(purchaseKey);
        if (purchaseClass.isInstance(purchaseModel)) {
            if (purchaseFactory instanceof y) {
                y requeryFactory = (y) purchaseFactory;
            }
        } else {
            purchaseModel = purchaseFactory instanceof w_2 ? ((w_2) purchaseFactory).b(purchaseKey, PurchaseViewModel.class) : purchaseFactory.a(PurchaseViewModel.class);
            u_2 previousModel = fragmentStore.a.put(purchaseKey, purchaseModel);
            if (previousModel != null) {
                previousModel.onCleared();
            }
        }
        purchaseViewModel = (PurchaseViewModel) purchaseModel;

        // Drawing board changes are observed with J() as the lifecycle owner; DrawingBoardObserver
        // receives this fragment.
        videoHandler.getDrawingBoardMutableLiveData().f(J(), new DrawingBoardObserver(this));
        binding.addDrawingPage.setOnClickListener(view1 -> {
            try {
                // Free users are capped: once o() is 10 or more the dialog is shown in place of a
                // new page, while pro users always add directly.
                if (!MainActivity.isPro && pageAdapter.o() >= 10) {
                    showAdDialog(false);
                } else
                    addPage();
            } catch (Exception ex) {
                // Failures while adding are printed and swallowed, so a bad add does not crash the
                // click.
                ex.printStackTrace();
            }
        });
        recyclerView = binding.scrollableView;
        // Pages run in a horizontal row, not reversed; fixed size tells RecyclerView that item
        // changes do not resize the list itself.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(r(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and nulling the view references lets the destroyed views be
        // collected while the fragment instance lives on; onCreateView sets binding again.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (pageAdapter != null) {
            pageAdapter = null;
        }
        binding = null;
    }

    /**
     * Static entry that wires the page list for one board; it needs onViewCreated to have run,
     * since it reads videoHandler, recyclerView and binding.
     */
    public static void setupPages(ToolsFragment toolsFragment, DrawingBoard drawingBoard) {
        toolsFragment.pageAdapter = new PageAdapter(toolsFragment, drawingBoard);
        toolsFragment.pageAdapter.onPageAddListener = new PageAddListener(toolsFragment);
        // The current page's index is copied only when a page is set; indexOf gives -1 if that
        // page is not among the board's pages.
        if (toolsFragment.videoHandler.getCurrentDrawingPage() != null) {
            int currentPagePosition = drawingBoard.getPages().indexOf(toolsFragment.videoHandler.getCurrentDrawingPage());
            toolsFragment.pageAdapter.currentPagePosition = currentPagePosition;
        }
        DragCallback dragCallback = new DragCallback(toolsFragment.pageAdapter);
        // The same helper that is attached to the list is given to PageMoveListener, so both work
        // on one instance.
        t_2 touchHelper = new t_2(dragCallback);
        touchHelper.i(toolsFragment.recyclerView);
        toolsFragment.pageAdapter.pageMoveListener = new PageMoveListener(toolsFragment, touchHelper);

        // Setup recyclerview
        toolsFragment.recyclerView.setAdapter(toolsFragment.pageAdapter);
        // Setup bottom navigation buttons
        toolsFragment.binding.bottomNavigationView.setOnNavigationItemSelectedListener(new NavigationListener(toolsFragment));
    }

    public final void addPage() {
        // After the handler adds the page the list is refreshed in full, then scrolled to and
        // marked at o() - 1; e.g. with o() at 4 after the add, position 3 becomes current.
        videoHandler.addNewPage();
        pageAdapter.b_4.b(); // Refresh the whole page list
        recyclerView.getLayoutManager().M0(pageAdapter.o() - 1);
        pageAdapter.currentPagePosition = pageAdapter.o() - 1;
    }

    /**
     * isPro hides the reward widgets and skips loading an ad; the purchase and dismiss buttons are
     * wired either way.
     */
    public void showAdDialog(boolean isPro) {

        AlertDialog.Builder builder = new AlertDialog.Builder(v());
        // Get the layout inflater
        LayoutInflater inflater = this.r().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.ad_dialog_layout, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        // Hide the rewarded ad options for PRO users
        if (isPro) {
            dialogView.findViewById(R.id.watch_reward).setVisibility(View.GONE);
            dialogView.findViewById(R.id.adLoadProgress).setVisibility(View.GONE);
            dialogView.findViewById(R.id.textView12).setVisibility(View.GONE);
        }

        // With no loaded ad the click only closes the dialog; with one, the callback handed to
        // rewardedAd.b adds a page and shows a toast.
        dialogView.findViewById(R.id.watch_reward).setOnClickListener(view -> {
            if (rewardedAd != null)
                rewardedAd.b(r(), i -> {
                    addPage();
                    Toast.makeText(v(), "New page added", Toast.LENGTH_SHORT).show();
                });
            dialog.dismiss();
        });
        Button buyProPlus = (Button) dialogView.findViewById(R.id.buyProPlus);
        // Buying and the price label use the same product id; the label is rewritten each time the
        // price LiveData emits while this fragment is its owner.
        buyProPlus.setOnClickListener(view -> purchaseViewModel.buy(r(), "dranenia_remove_ads"));
        purchaseViewModel.getSkuPrice("dranenia_remove_ads").f(this, s -> {
            if (buyProPlus != null)
                buyProPlus.setText("BUY PRO \n" + s);
        });
        dialogView.findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is shown before the ad request starts, so the progress view stays up until
        // the load callback hides it.
        dialog.show();

        if (!isPro) {
            dialogView.findViewById(R.id.adLoadProgress).setVisibility(View.VISIBLE);
            b.l.b.c.a.f.a builder1 = new b.l.b.c.a.f.a();
            b.l.b.c.a.f adRequest = new b.l.b.c.a.f(builder1);
            b.l.b.c.a.f0.b_2.a(r(),
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    adRequest,
                    new b.l.b.c.a.f0.c() {
                        @Override
                        public void a(m_2 adError) {
                            // After a failed load a later watch_reward click only dismisses the
                            // dialog.
                            rewardedAd = null;
                        }

                        @Override
                        public void b(Object rewardedAd1) {
                            b.l.b.c.a.f0.b_2 ad = (b.l.b.c.a.f0.b_2) rewardedAd1;
                            // A loaded ad enables the watch button, hides the progress and is
                            // stored for the click handler.
                            dialogView.findViewById(R.id.watch_reward).setEnabled(true);
                            dialogView.findViewById(R.id.adLoadProgress).setVisibility(View.GONE);
                            rewardedAd = ad;
                        }
                    });
        }
    }


    public void showBackgroundMenu() {

        // Anchored to W; the chosen item is handled by this fragment in onMenuItemClick.
        PopupMenu popup = new PopupMenu(v(), W);
        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_background, popup.getMenu());
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        int id = menuItem.getItemId();

        // Returning true marks the item as handled; any other id returns false.
        switch (id) {
            case R.id.image:
                videoHandler.changeBackgroundImage();
                return true;
            case R.id.color:
                videoHandler.changeBackground();
                return true;
        }

        return false;
    }
}
