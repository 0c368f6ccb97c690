/*
 * Turns incoming Firebase data messages into local notifications, but only while a stored login
 * flag is true. onMessageReceived checks for a non-empty payload and the flag. sendNotification
 * then drops messages whose phone is on the user's excluded list and derives two notification ids
 * from the last nine characters of the phone and phonereverse fields. It builds one of three
 * notifications chosen by the type field: PERIOD, ONLINE or Premium. Server timestamps are read as
 * GMT+3 and shown as device-local clock times, and every notification opens StartServer when
 * tapped; a missing or other type posts nothing.
 */
package com.ralbevel.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.ui.BaseActivity;
import com.ralbevel.ui.StartServer;
import com.ralbevel.utils.SharedPrefManager;
import com.ralbevel.utils.Utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

public class WOnTrackerFirebaseMessagingService extends FirebaseMessagingService {


    Context context;
    protected Context mContext;

    /**
     * Reads isLoggedIn from the app's private preferences file; a missing key counts as logged
     * out.
     */
    protected boolean isUserLoggedIn() {
        SharedPreferences sharedPref = getSharedPreferences(BaseActivity.SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
       return sharedPref.getBoolean("isLoggedIn", false);

    }

    private void sendRegistrationToServer(String token) {

    }


    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages with an empty data map are ignored, as are all messages while logged out.
        if (remoteMessage.getData().size() > 0)
        {
            if (isUserLoggedIn())
            sendNotification(remoteMessage.getData());
        }

    }

    private void sendNotification(Map<String, String> data) {
        // Returns before any parsing when logged out, so no notification is built.
        boolean isUserLoggedIn = isUserLoggedIn();

        if (!isUserLoggedIn)
        {
            return;
        }

        // The raw phone value is used both for the exclusion check and, after trimming, for the
        // notification id.
        String number = data.get("phone");

        // An empty stored value means nothing is excluded, so the JSON parse is skipped.
        String notSelectedNumbers = SharedPrefManager.getInstance(this).getKeyNotSelectedNumbers();

        // numbers the user excluded from notifications, stored as a JSON list
        if (!notSelectedNumbers.equals("")){
            Gson gson = new Gson();


            List<String> nos = gson.fromJson(notSelectedNumbers, new TypeToken<ArrayList<String>>() {
            }.getType());
            // Exact string match against the untrimmed phone value, done before the nine-character
            // trim below.
            if (nos.contains(number))
                return;
        }


        // Keeps the last nine characters, which always fit an int (at most 999999999); e.g.
        // "905321234567" becomes "321234567". A null phone throws inside the try, is printed, and
        // number stays null.
        try {
            if (number.length() > 9) {
                number = number.substring(number.length() - 9);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // This id is both the PendingIntent request code and the PERIOD notification id, so a new
        // PERIOD message for the same number replaces the earlier notification.
        int fireBasePushId = Utils.getIntFromString(number);

        // A zero result is replaced by a random id from 0 to 59999.
        if (fireBasePushId == 0)
        {
            Random rand = new Random();
            fireBasePushId = rand.nextInt(60000);
        }

        // phonereverse gets the same trimming and zero fallback, giving the id used by the ONLINE
        // and Premium notifications.
        String numberReverse = data.get("phonereverse");

        try {
            if (numberReverse.length() > 9) {
                numberReverse = numberReverse.substring(numberReverse.length() - 9);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        int firebasePushIdForOnlineNotification = Utils.getIntFromString(numberReverse);

        if (firebasePushIdForOnlineNotification == 0)
        {
            Random rand = new Random();
            firebasePushIdForOnlineNotification = rand.nextInt(60000);
        }

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once; different request codes keep
        // intents for different numbers distinct.
        Intent intent = new Intent(this, StartServer.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, fireBasePushId /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // One channel id per message type: PERIOD, ONLINE and Premium.
        String channelId = getString(R.string.default_notification_channel_id);
        String channelIdForOnline = getString(R.string.default_notification_channel_ids);
        String channelIdForPremium = getString(R.string.default_notification_channel_pre);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String type = data.get("type");
        if (type != null && type.equals("PERIOD")) {
            String title = "";

            // A missing or non-numeric value throws here and ends the method with nothing posted;
            // intValue later truncates, so 2.9 hours shows as 2.
            Double days = Double.parseDouble(data.get("days"));
            Double hours = Double.parseDouble(data.get("hours"));
            Double minutes = Double.parseDouble(data.get("minutes"));
            Double seconds = Double.parseDouble(data.get("seconds"));


            String converteddate = "";


            // server times are in GMT+3; show only the local time part
            String date = data.get("date") + " " + data.get("unavailableTime");
            // Parses date plus unavailableTime as GMT+3, then formats the same instant in the
            // device zone; a 14:30:00 input shows as 12:30:00 on a GMT+1 device.
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            inputDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+3"));
            Date serverDate;
            try {
                serverDate = inputDateFormat.parse(date);
                // Changing the zone only after parsing makes format print the same instant as
                // device-local time.
                inputDateFormat.setTimeZone(TimeZone.getDefault());


                String localDateTime = inputDateFormat.format(serverDate);
                // Keeps only the HH:mm:ss part after the space; on a parse failure the time stays
                // empty and the text ends in "()".
                converteddate = localDateTime.split(" ")[1];
            } catch (ParseException e) {
            }


            // Days, hours and minutes appear only when positive; the seconds part is added in both
            // language branches below.
            if (days > 0)
                title = title + days.intValue() + " days and ";

            if (hours > 0)
                title = title + hours.intValue() + getString(R.string.hours) + " ";

            if (minutes > 0)
                title = title + minutes.intValue() + " " + getString(R.string.minute) + " ";

            // Word order depends on the device language: English puts the online message before
            // the seconds count, others put it after.
            String currentLanguage = this.getApplicationContext().getResources().getConfiguration().locale.getLanguage();

            if (currentLanguage.equals("en")) {
                title = title + getString(R.string.firebase_messaging_service_page_online_message) + " " + seconds.intValue() + " " + getString(R.string.seconds) + "  (";
            } else {
                title = title + seconds.intValue() + " " + getString(R.string.seconds) + " " + getString(R.string.firebase_messaging_service_page_online_message) + " (";
            }


            // Closes the parenthesis opened above around the local time.
            String contentText = title + converteddate + ")";

            String titleText = getString(R.string.notification_title);

            String name = data.get("name");

            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.logo_image);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.drawable.logo_image)
                            .setContentText(contentText)
                            .setLargeIcon(icon)
                            .setSound(defaultSoundUri)
                            .setContentTitle(name + " " + titleText)
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android O; creating a channel with an existing id does not
            // add a second one, so this can run on every message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        getResources().getString(R.string.notification_channel_title),
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }


            // Posted under the phone-derived id, replacing any earlier notification shown under
            // that id.
            notificationManager.notify(fireBasePushId, notificationBuilder.build());
        }
        else if (type != null && type.equals("ONLINE")){
            // Same GMT+3 to local conversion, but date alone must hold both date and time to
            // parse.
            String date = data.get("date");
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            inputDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+3"));
            Date serverDate;
            String converteddate = "";
            try {
                serverDate = inputDateFormat.parse(date);
                inputDateFormat.setTimeZone(TimeZone.getDefault());


                String localDateTime = inputDateFormat.format(serverDate);
                converteddate = localDateTime.split(" ")[1];
            } catch (ParseException e) {
            }

            // Content text and title both use the notification_online string; the content adds the
            // local time in parentheses.
            String contentText = getString(R.string.notification_online) + " (" + converteddate + ")";

            String titleText = getString(R.string.notification_online);

            String name = data.get("name");

            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.logo_image);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelIdForOnline)
                            .setSmallIcon(R.drawable.logo_image)
                            .setContentText(contentText)
                            .setLargeIcon(icon)
                            .setSound(defaultSoundUri)
                            .setContentTitle(name + " " + titleText)
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelIdForOnline,
                        getResources().getString(R.string.notification_channel_titles),
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }


            // Posted on the online channel under the phonereverse-derived id.
            notificationManager.notify(firebasePushIdForOnlineNotification, notificationBuilder.build());
        }else if (type != null && type.equals("Premium")){
            // Concatenating with "" turns a missing premium value into the text "null".
            String contentText = "" + data.get("premium");

            String titleText = data.get("pretitle");

            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.premiumtest);

            // Auto-cancel is off, so the notification stays after a tap; BigTextStyle lets long
            // text expand.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelIdForPremium)
                            .setSmallIcon(R.drawable.premiumtest)
                            .setContentText(contentText)
                            .setLargeIcon(icon)
                            .setSound(defaultSoundUri)
                            .setContentTitle(titleText)
                            .setStyle(new NotificationCompat.BigTextStyle())
                            .setPriority(NotificationManager.IMPORTANCE_HIGH)
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .setAutoCancel(false)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // On Android O and later, the channel's high importance decides how the notification
            // is shown; setPriority only applies below O.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelIdForPremium,
                        getResources().getString(R.string.notification_channel_premium),
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }

            // Uses the same phonereverse-derived id as ONLINE notifications, so one replaces the
            // other when the ids match.
            notificationManager.notify(firebasePushIdForOnlineNotification, notificationBuilder.build());
        }
    }
}
