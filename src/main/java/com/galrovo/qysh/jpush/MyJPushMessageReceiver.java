/*
 * Reacts to JPush notification events. Arrival sends a bare broadcast with an app-specific action.
 * A tap parses the notification extras JSON, then the JSON string nested inside it, and uses the
 * message type to pick a destination. Task and class notices open a web page built from the data
 * id, other types open the message list, and two task expand values open the daily accumulation
 * page alone. Before the destination, the main page and the message center are started, in that
 * order. The remaining callbacks only call the SDK base class, and a static helper copies
 * notification fields into an Intent.
 */
package com.galrovo.qysh.jpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.MessageExtraBean;
import com.galrovo.qysh.bean.PushMessageBean;
import com.galrovo.qysh.ui.activity.MainActivity;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.activity.dailyaccumulation.DailyAccumulationActivity;
import com.galrovo.qysh.ui.activity.messages.MessageCenterActivity;
import com.galrovo.qysh.ui.activity.messages.MessageListActivity;
import com.galrovo.qysh.utils.MessageCenterTypes;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        //通知到达时的自定义回调
        Intent intent1 = new Intent();
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Listeners registered for this action learn only that a notification arrived; no
        // notification data is attached to the broadcast.
        intent1.setAction("com.galrovo.qysh.jpush");
        context.sendBroadcast(intent1);

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        //用户点击通知栏通知时的自定义回调
        Class targetPage = MessageListActivity.class;
        String targetNotification = notificationMessage.notificationExtras;
        Log.e("TAG", "processCustomMessage: " + targetNotification);
        Gson gson = new Gson();
        // Gson returns null for a null or empty extras string, so bean may be null, and the next
        // line checks for that.
        MessageExtraBean bean = gson.fromJson(targetNotification, MessageExtraBean.class);
        String url = "";
        // jsonExtras holds a second JSON document as a string. If either parse yields null, an
        // empty PushMessageBean is used so the type lookup below still runs.
        PushMessageBean pushMessageBean = gson.fromJson(bean == null ? null : bean.getJsonExtras(), PushMessageBean.class);
        if (pushMessageBean == null)
            pushMessageBean = new PushMessageBean();

        MessageCenterTypes types = MessageCenterTypes.getEnumByType(String.valueOf(pushMessageBean.getType()));
        switch (types) {
            case TASK:
                targetPage = WebActivity.class;
                // Expand picks the TASK page. "4" opens the whole-book task page. "6" and "7" open
                // DailyAccumulationActivity alone. Any other value opens task detail.
                if (pushMessageBean.getExpand().equals("4"))
                    url = "https://school.example/h5-student/#/WholeBookTask?id=" + pushMessageBean.getDataId() + "&isApp=true";
                else if (pushMessageBean.getExpand().equals("6") || pushMessageBean.getExpand().equals("7")) {
                    // Started with FLAG_ACTIVITY_NEW_TASK because the receiver's context is not an
                    // Activity; the return skips the main page and message center steps below.
                    context.startActivity(new Intent(context, DailyAccumulationActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                } else
                    url = "https://school.example/h5-student/#/TaskDetail?id=" + pushMessageBean.getDataId() + "&isApp=true";
                break;
            case CLASS:
                targetPage = WebActivity.class;
                url = "https://school.example/h5-student/#/NoticeDetail?id=" + pushMessageBean.getDataId() + "&isApp=true";
                break;
            default:
                // Every type other than TASK and CLASS lands here and opens the list for that
                // type.
                targetPage = MessageListActivity.class;
                break;
        }
        // The main page, then the message center, then the target are started in this order, so
        // the target is the last of the three to be launched.
        MainActivity.startTarget(context, 0);
        MessageCenterActivity.startThis(context);
        if (targetPage == MessageListActivity.class) {
            MessageListActivity.startMessageListActivity(context, String.valueOf(pushMessageBean.getType()));
        } else {
            // The title comes from a string resource; url is the address built in the TASK or
            // CLASS branch.
            WebActivity.startMessageWebActivity(context, context.getString(R.string.message_detail_text), url, pushMessageBean.getType());
        }
    }

    /**
     * Copies title, content and extras into the given intent and returns that same intent; the
     * extras string is stored under both extraMsg and keyValue.
     */
    public static Intent parseNotificationMessage(@NonNull Intent intent, NotificationMessage notificationMessage) {
        intent.putExtra("pageName", "通知信息展示");
        intent.putExtra("title", notificationMessage.notificationTitle);
        intent.putExtra("content", notificationMessage.notificationContent);
        intent.putExtra("extraMsg", notificationMessage.notificationExtras);
        intent.putExtra("keyValue", notificationMessage.notificationExtras);

        return intent;
    }

    @Override
    public void onNotifyMessageUnShow(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageUnShow(context, notificationMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
