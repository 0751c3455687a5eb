/*
 * Stateless; jump starts the activity at once, so the caller's activity must be running, and if no
 * app handles the intent startActivity throws ActivityNotFoundException.
 */
package com.pritabex.shoppingguide.util.route.jump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dtk.lib_base.entity.JumpBean;

/**
 * Opens where a JumpBean leads. The pages a jump leads to are outside this app: the jump is an
 * ACTION_VIEW intent on the jump value, with the jump type and the source tag as extras.
 */
public class JumpRouter {

    public static void jump(Activity activity, JumpBean jumpBean, String sourceTag) {
        // Uri.parse takes any text, so a goods id such as 1001 becomes the intent data unchanged,
        // just as a web address does.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpBean.getJump_value()));
        intent.putExtra("jump_type", jumpBean.getJump_type());
        intent.putExtra("source_tag", sourceTag);
        activity.startActivity(intent);
    }
}
