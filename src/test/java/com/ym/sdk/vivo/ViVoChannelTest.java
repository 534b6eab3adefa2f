/*
 * Drives the channel SDK through pay, startup and exit, then checks the result codes and the
 * dialogs. Pay answers are preset on VivoUnionSDK before the pay call. idle(0) runs what was
 * posted to the main looper before the results are read.
 */
package com.ym.sdk.vivo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.vivo.unionsdk.open.VivoUnionSDK;
import com.ym.sdk.SdkTest;
import com.ym.sdk.YMSDK;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ViVoChannelTest extends SdkTest {

    @Test
    public void signedInPlayerPaysAndBillingAnswersDecideTheResult() {
        start("99");
        VivoUnionSDK.setNextPayResult(0);
        ViVoSDK.getInstance().pay("1");
        idle(0);
        // Pay answer 0 must end with code 6 and the message for item delivered.
        assertEquals("6:下发道具成功", results.get(results.size() - 1));

        // No answer is preset for this pay, and the test expects it to end in code 7.
        ViVoSDK.getInstance().pay("1");
        idle(0);
        assertTrue(results.get(results.size() - 1).startsWith("7:"));

        VivoUnionSDK.setNextPayResult(-100);
        ViVoSDK.getInstance().pay("2");
        idle(0);
        // Answer -100 on product 2 must put "10:2" somewhere in the results.
        assertTrue(results.contains("10:2"));
    }

    @Test
    public void orderAmountKeepsSmallPricesAndRoundsOthersDownToTen() {
        setParam("LCCode8", "5");
        setParam("LCCode9", "1999");
        // A price of 5 stays 5, while 1999 must become 1990, rounded down to a multiple of ten.
        assertEquals("5", ViVoSDK.getInstance().getOrderBean("8").getOrderAmount());
        assertEquals("1990", ViVoSDK.getInstance().getOrderBean("9").getOrderAmount());
    }

    @Test
    public void unfinishedOrderIsDeliveredOnStart() {
        // The unfinished order is registered before start, and start must report "10:2".
        VivoUnionSDK.addUnfinishedOrder("20261212101010100ym2", "trans-unfinished", "3000");
        start("99");
        assertTrue(results.contains("10:2"));
    }

    @Test
    public void variantYmVivoReportsItsChannel() {
        setParam("variantName", "ym_vivo");
        start("99");
        assertEquals("15:1", results.get(0));
    }

    @Test
    public void switchedOffSdkNeitherSignsInNorUsesItsExitDialog() {
        // commit writes synchronously, so the switch-off value is stored before start runs.
        activity.getSharedPreferences("VIVOSDK_SharedPreferences", Context.MODE_PRIVATE)
                .edit().putString("VIVOSDK_PR", "false").commit();
        start("0");
        VivoUnionSDK.setNextPayResult(0);
        ViVoSDK.getInstance().pay("1");
        idle(0);
        // Switched off, a pay with answer 0 still ends in code 7, and exit shows the dialog titled
        // with the words for a friendly reminder.
        assertTrue(results.get(results.size() - 1).startsWith("7:"));

        YMSDK.getInstance().getUser().exit();
        assertEquals("温馨提示", shadowOf(latestDialog()).getTitle());
    }

    @Test
    public void exitAsksBeforeLeaving() {
        start("0");
        ViVoUser user = (ViVoUser) YMSDK.getInstance().getUser();
        assertTrue(user.isSupportMethod("exit"));
        assertFalse(user.isSupportMethod("pay"));
        user.exit();
        AlertDialog unionExit = latestDialog();
        assertEquals("确定要退出游戏吗？", shadowOf(unionExit).getMessage());
        // The negative button of the quit question must close it.
        unionExit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(unionExit.isShowing());

        // start runs again on the same activity, and user is still the object from the ydk 0
        // start.
        start("99");
        user.exit();
        AlertDialog demoExit = latestDialog();
        assertEquals("温馨提示", shadowOf(demoExit).getTitle());
        demoExit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(demoExit.isShowing());
        // Declining must leave the activity running.
        assertFalse(activity.isFinishing());
    }
}
