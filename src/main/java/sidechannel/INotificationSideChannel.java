/*
 * Binder interface through which a notification side channel is told to post one notification,
 * cancel one, or cancel all for a package.
 */
package sidechannel;

import android.app.Notification;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface INotificationSideChannel extends IInterface {
    /**
     * Binder descriptor; replacing each '$' with '.' gives the dotted interface name.
     */
    public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
    void cancel(String packageName, int id, String tag) throws RemoteException;
    void cancelAll(String packageName) throws RemoteException;

    void notify(String packageName, int id, String tag, Notification notification) throws RemoteException;
}
