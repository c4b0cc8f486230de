package b.o.a;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;

/**
 * Stand-in for the runtime-permission requester (RxPermissions, not served): {@code n(perms)}
 * names the permissions, {@code r(result)} asks for them through the activity's
 * result registry and reports whether all are granted (at once when they already are).
 */
public class b_2 {
    private final ComponentActivity activity;
    private String[] permissions;
    private ActivityResultLauncher<String[]> launcher;

    public b_2(ComponentActivity activity) {
        this.activity = activity;
    }

    public b_2 n(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void r(Consumer<Boolean> result) {
        boolean granted = true;
        for (String p : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            result.accept(true);
            return;
        }
        launcher = activity.getActivityResultRegistry().register("b_2@" + hashCode(),
                new ActivityResultContracts.RequestMultiplePermissions(), grants -> {
                    launcher.unregister();
                    result.accept(!grants.isEmpty() && !grants.containsValue(false));
                });
        launcher.launch(permissions);
    }
}
