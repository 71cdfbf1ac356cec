package com.lanranix.app.activity;

import add.Native.com.admodule.StoreUserData;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lanranix.app.R;
import com.lanranix.app.databinding.ActivityInviteBinding;
import com.lanranix.app.util.Util;

public class InviteActivity extends AppCompatActivity {
    ActivityInviteBinding binding;
    private StoreUserData storeUserData;
    private String longurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite);

        storeUserData = new StoreUserData(this);
        binding.layoutAdView.addView(Util.getAdview(this));
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        longurl = Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()).buildUpon().appendQueryParameter("referrer",storeUserData.getString("user_id")).build().toString();
        binding.referral.setText(longurl);

        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    String shareBody = "Earn Real E - Money...Try this amazing app which gives great rewards and referral amount everyday.\nDownload app and join our team and my referral cede is " + storeUserData.getString("user_id") + "\n\n Download app \n\n" + longurl;
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    sharingIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sharingIntent, "Invite Via..."));
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
        binding.whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String shareBody = "Earn Real E - Money...Try this amazing app which gives great rewards and referral amount everyday.\nDownload app and join our team and my referral cede is "+storeUserData.getString("user_id")+"\n\n Download app \n\n"+longurl;
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    sharingIntent.setPackage("com.whatsapp");
                    sharingIntent.setType("text/plain");

                    startActivity(Intent.createChooser(sharingIntent, "Invite Via..."));
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });
        binding.facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    new ShareDialog(InviteActivity.this).show(new ShareLinkContent.Builder()
                            .setQuote("Earn Real E - Money...Try this amazing app which gives great rewards and referral amount everyday.\nDownload app and join our team and my referral cede is "+storeUserData.getString("user_id")+"\n\n Download app \n\n")
                            .setContentUrl(Uri.parse(longurl))
                            .build(), ShareDialog.Mode.FEED);
                }
            }
        });
        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClipboard(InviteActivity.this, longurl);
            }
        });
    }

    public static void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", text));
        Toast.makeText(context, "Referral Link copied Successfully", Toast.LENGTH_SHORT).show();
    }
}
