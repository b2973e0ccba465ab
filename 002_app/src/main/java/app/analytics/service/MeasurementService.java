/*
 * Declares the remote measurement service calls, each of which can fail with RemoteException when
 * crossing the binder. MeasurementServiceStub maps incoming transaction codes onto these methods,
 * reading arguments in parameter order. ConditionalPropertyFetchTask calls them through
 * EventUploader.service.
 */
package app.analytics.service;

import android.os.Bundle;

public interface MeasurementService extends android.os.IInterface {
   void beginSession(AppMetadata appInfo) throws android.os.RemoteException;

   void endSession(AppMetadata appInfo) throws android.os.RemoteException;

   byte[] getEventBytes(EventParcel event, String packageName) throws android.os.RemoteException;

   /**
    * Reached by transaction code 16; the stub writes the returned list back as a typed list.
    */
   java.util.List<ConditionalProperty> getConditionalProperties(String packageName, String eventName, AppMetadata appInfo) throws android.os.RemoteException;

   java.util.List<UserProperty> getUserProperties(String packageName, String eventName, boolean flag, AppMetadata appInfo) throws android.os.RemoteException;

   void logEvent(EventParcel event, String packageName, String eventName) throws android.os.RemoteException;

   void clearConditionalProperty(ConditionalProperty property) throws android.os.RemoteException;

   void resetSession(AppMetadata appInfo) throws android.os.RemoteException;

   /**
    * Reached by code 15; the stub reads three strings, then the boolean.
    */
   java.util.List<UserProperty> getUserPropertiesFiltered(String eventParcel, String packageName, String eventName, boolean starttime) throws android.os.RemoteException;

   java.util.List<UserProperty> getAllUserProperties(AppMetadata appInfo, boolean flag) throws android.os.RemoteException;

   /**
    * Reached by code 10; the timestamp is read as a long before the three strings.
    */
   void logEventAt(long timestamp, String packageName, String eventName, String params) throws android.os.RemoteException;

   void setDefaultEventParameters(Bundle bundle, AppMetadata appInfo) throws android.os.RemoteException;

   void storeEvent(EventParcel event, AppMetadata appInfo) throws android.os.RemoteException;

   String getAppInstanceId(AppMetadata appInfo) throws android.os.RemoteException;

   /**
    * Reached by code 17, with three strings read in order.
    */
   java.util.List<ConditionalProperty> getConditionalPropertiesByOrigin(String packageName, String eventName, String eventName2) throws android.os.RemoteException;

   void setConditionalProperty(ConditionalProperty property, AppMetadata appInfo) throws android.os.RemoteException;

   void setUserProperty(UserProperty property, AppMetadata appInfo) throws android.os.RemoteException;

   void resetAppData(AppMetadata appInfo) throws android.os.RemoteException;
}
