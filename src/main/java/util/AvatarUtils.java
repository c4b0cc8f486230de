/*
 * Returns the default avatar mipmap id, whatever context is passed.
 */
package util;

import android.content.Context;

import com.evvotor.qingdan.R;

public class AvatarUtils {

    public static int getDefaultAvatar(Context context) {
        return R.mipmap.ic_default_avatar;
    }
}
