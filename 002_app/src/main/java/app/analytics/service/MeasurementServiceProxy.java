/*
 * Client-side proxy that turns each MeasurementService call into a binder transaction on the
 * wrapped IBinder. Most methods obtain a parcel from BaseProxy, write their arguments in a fixed
 * order and send it with a numeric code. One-way calls use transactVoid. Queries use transact,
 * then read a typed list, string or byte array from the reply and recycle it.
 */
package app.analytics.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import app.internal.BaseProxy;
import app.internal.ParcelUtils;

public final class MeasurementServiceProxy extends BaseProxy implements MeasurementService {
	public MeasurementServiceProxy(IBinder binder) {
		// The descriptor string is handed to BaseProxy together with the binder for use in the
		// transactions.
		super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
	}

	@Override
	public final void setDefaultEventParameters(Bundle params, AppMetadata application) {
		Parcel parcel = this.obtainParcel();
		ParcelUtils.writeParcelable(parcel, params);
		ParcelUtils.writeParcelable(parcel, application);
		this.transactVoid(19, parcel);
	}

	@Override
	public final void setUserProperty(UserProperty property, AppMetadata application) {
		Parcel parcel = this.obtainParcel();
		ParcelUtils.writeParcelable(parcel, property);
		ParcelUtils.writeParcelable(parcel, application);
		this.transactVoid(2, parcel);
	}

	@Override
	public final void storeEvent(EventParcel event, AppMetadata application) {
		Parcel parcel = this.obtainParcel();
		ParcelUtils.writeParcelable(parcel, event);
		ParcelUtils.writeParcelable(parcel, application);
		this.transactVoid(1, parcel);
	}

	@Override
	public final void resetSession(AppMetadata application) {
		Parcel parcel = this.obtainParcel();
		ParcelUtils.writeParcelable(parcel, application);
		this.transactVoid(4, parcel);
	}

	@Override
	public final void resetAppData(AppMetadata application) {
		Parcel parcel = this.obtainParcel();
		ParcelUtils.writeParcelable(parcel, application);
		this.transactVoid(6, parcel);
	}

	@Override
	public final List<UserProperty> getAllUserProperties(AppMetadata application, boolean includeAll) {
		Parcel parcel = this.obtainParcel();
		ParcelUtils.writeParcelable(parcel, application);
		// The flag goes out as a raw int, 1 or 0, whereas the later list queries use
		// ParcelUtils.writeBoolean.
		parcel.writeInt(includeAll ? 1 : 0);
		parcel = this.transact(7, parcel);
		// Each element is rebuilt through UserProperty.CREATOR; the reply is recycled only after
		// the list has been read from it.
		ArrayList result = parcel.createTypedArrayList(UserProperty.CREATOR);
		parcel.recycle();
		return result;
	}

	@Override
	public final String getAppInstanceId(AppMetadata application) {
		Parcel parcel = this.obtainParcel();
		ParcelUtils.writeParcelable(parcel, application);
		parcel = this.transact(11, parcel);
		// readString yields null if the service wrote a null string, so callers can receive null.
		String result = parcel.readString();
		parcel.recycle();
		return result;
	}

	@Override
	public final void setConditionalProperty(ConditionalProperty property, AppMetadata application) {
		Parcel parcel = this.obtainParcel();
		ParcelUtils.writeParcelable(parcel, property);
		ParcelUtils.writeParcelable(parcel, application);
		this.transactVoid(12, parcel);
	}

	@Override
	public final void clearConditionalProperty(ConditionalProperty property) {
		throw null;
	}

	@Override
	public final void logEventAt(long timestamp, String name, String packageName, String origin) {
		// No AppMetadata is sent here; the timestamp and three strings travel as primitives in
		// exactly this order.
		Parcel parcel = this.obtainParcel();
		parcel.writeLong(timestamp);
		parcel.writeString(name);
		parcel.writeString(packageName);
		parcel.writeString(origin);
		this.transactVoid(10, parcel);
	}

	@Override
	public final List<UserProperty> getUserProperties(String origin, String prefix, boolean includeAll, AppMetadata application) {
		Parcel parcel = this.obtainParcel();
		parcel.writeString(origin);
		parcel.writeString(prefix);
		// Unlike getAllUserProperties, the query arguments come first and the AppMetadata is
		// written last.
		ParcelUtils.writeBoolean(parcel, includeAll);
		ParcelUtils.writeParcelable(parcel, application);
		parcel = this.transact(14, parcel);
		ArrayList result = parcel.createTypedArrayList(UserProperty.CREATOR);
		parcel.recycle();
		return result;
	}

	@Override
	public final List<UserProperty> getUserPropertiesFiltered(String packageName, String origin, String prefix, boolean includeAll) {
		// Neither this call nor getConditionalPropertiesByOrigin sends AppMetadata; they carry
		// only strings and, here, a boolean.
		Parcel parcel = this.obtainParcel();
		// The package name is not sent; a null string is written in its place.
		parcel.writeString(null);
		parcel.writeString(origin);
		parcel.writeString(prefix);
		ParcelUtils.writeBoolean(parcel, includeAll);
		parcel = this.transact(15, parcel);
		ArrayList result = parcel.createTypedArrayList(UserProperty.CREATOR);
		parcel.recycle();
		return result;
	}

	@Override
	public final List<ConditionalProperty> getConditionalProperties(String origin, String prefix, AppMetadata application) {
		Parcel parcel = this.obtainParcel();
		parcel.writeString(origin);
		parcel.writeString(prefix);
		ParcelUtils.writeParcelable(parcel, application);
		parcel = this.transact(16, parcel);
		// Same pattern as the user-property queries, but elements are rebuilt with
		// ConditionalProperty.CREATOR.
		ArrayList result = parcel.createTypedArrayList(ConditionalProperty.CREATOR);
		parcel.recycle();
		return result;
	}

	@Override
	public final List<ConditionalProperty> getConditionalPropertiesByOrigin(String packageName, String origin, String prefix) {
		Parcel parcel = this.obtainParcel();
		// The package name is not sent; a null string is written in its place.
		parcel.writeString(null);
		parcel.writeString(origin);
		parcel.writeString(prefix);
		parcel = this.transact(17, parcel);
		ArrayList result = parcel.createTypedArrayList(ConditionalProperty.CREATOR);
		parcel.recycle();
		return result;
	}

	@Override
	public final void logEvent(EventParcel event, String packageName, String origin) {
		throw null;
	}

	@Override
	public final void beginSession(AppMetadata application) {
		// beginSession and endSession send the same single AppMetadata payload and differ only in
		// transaction code.
		Parcel parcel = this.obtainParcel();
		ParcelUtils.writeParcelable(parcel, application);
		this.transactVoid(18, parcel);
	}

	@Override
	public final void endSession(AppMetadata application) {
		Parcel parcel = this.obtainParcel();
		ParcelUtils.writeParcelable(parcel, application);
		this.transactVoid(20, parcel);
	}

	@Override
	public final byte[] getEventBytes(EventParcel event, String packageName) {
		Parcel parcel = this.obtainParcel();
		ParcelUtils.writeParcelable(parcel, event);
		// The package name follows the event; createByteArray copies the reply's bytes out before
		// the reply is recycled.
		parcel.writeString(packageName);
		parcel = this.transact(9, parcel);
		byte[] result = parcel.createByteArray();
		parcel.recycle();
		return result;
	}
}
