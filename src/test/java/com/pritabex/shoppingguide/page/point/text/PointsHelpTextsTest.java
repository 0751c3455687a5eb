/*
 * Formats PointsHelpTexts.shareRewardHelp with 20 and expects the sentence with that number and a
 * trailing newline, so the text's first format specifier must take the points value.
 */
package com.pritabex.shoppingguide.page.point.text;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PointsHelpTextsTest {

    @Test
    public void shareRewardHelpShowsThePointsPerShare() {
        String text = String.format(PointsHelpTexts.shareRewardHelp, 20);

        assertTrue(text, text.contains("每成功分享一次，您可获得 20 积分\n"));
    }
}
