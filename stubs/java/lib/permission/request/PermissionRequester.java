// Stand-in for a runtime-permission request library (RxPermissions style), which no registry
// serves under this name. Written from the app's callers; not the vendor's code.
package lib.permission.request;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Asks Android for runtime permissions through a headless fragment and emits the answers.
 * Subscribe on the main thread; answers arrive on it.
 */
public class PermissionRequester {

    private static final String TAG = "lib.permission.request.PermissionRequester";

    /** The answer for one permission. */
    public static class Permission {
        public final String name;
        public final boolean granted;
        /** Denied, and Android would show a rationale (the user did not tick "don't ask again"). */
        public final boolean showRequestReasonDialog;

        public Permission(String name, boolean granted, boolean showRequestReasonDialog) {
            this.name = name;
            this.granted = granted;
            this.showRequestReasonDialog = showRequestReasonDialog;
        }
    }

    private final FragmentManager fragmentManager;

    public PermissionRequester(Fragment fragment) {
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public PermissionRequester(FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * One {@link Permission} for the whole request: granted when all are, at once if they already
     * are, else after the user answers; showRequestReasonDialog when a refused one may be asked again.
     */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            RequestFragment fragment = requestFragment();
            List<String> missing = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), name) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(name);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(new Permission(String.join(",", permissions), true, false));
                emitter.onComplete();
            } else {
                fragment.request(missing.toArray(new String[0]), emitter);
            }
        });
    }

    /** True when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    private RequestFragment requestFragment() {
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless fragment that owns the system permission requests. */
    public static class RequestFragment extends Fragment {
        private final SparseArray<ObservableEmitter<Permission>> pending = new SparseArray<>();
        private int nextCode = 1;

        void request(String[] permissions, ObservableEmitter<Permission> emitter) {
            int code = nextCode++;
            pending.put(code, emitter);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ObservableEmitter<Permission> emitter = pending.get(requestCode);
            if (emitter == null) {
                return;
            }
            pending.remove(requestCode);
            boolean all = permissions.length > 0;
            boolean askAgain = false;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                all &= granted;
                askAgain |= !granted && shouldShowRequestPermissionRationale(permissions[i]);
            }
            emitter.onNext(new Permission(String.join(",", permissions), all, !all && askAgain));
            emitter.onComplete();
        }
    }
}
