/*
 * Binder interface for billing requests made for a package name. Every call passes Bundles, or a
 * product list for getSkuDetails, and a callback object, and returns void, so results come back
 * through the callbacks. Any call may throw RemoteException when the remote side fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IBillingService extends IInterface {
	void getBuyIntent(String packageName, Bundle params, Bundle extras, ResponseCallback callback) throws RemoteException;
	void getPurchases(String packageName, Bundle params, Bundle extras, ResponseCallback callback) throws RemoteException;
	void getSkuDetails(String packageName, ArrayList products, Bundle extras, ResponseCallback callback) throws RemoteException;
	void consumePurchase(String packageName, Bundle params, Bundle extras, ConsumeCallback callback) throws RemoteException;
	void getPurchaseConfig(String packageName, Bundle params, Bundle extras, PurchaseConfigCallback callback) throws RemoteException;
	void acknowledgePurchase(String packageName, Bundle params, AcknowledgeCallback callback) throws RemoteException;
	void getSubscriptionStatus(String packageName, Bundle params, SubscriptionCallback callback) throws RemoteException;
}
