package com.lanranix.app.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanranix.app.R;
import com.lanranix.app.databinding.AdapterNotificationBinding;
import com.lanranix.app.pojo.NotificationPojo;

import java.util.ArrayList;

/**
 * Shows each notification's title and message in an adapter_notification row. Rows are inflated
 * through data binding, and the holder keeps the binding so binds skip view lookups.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {
    Activity activity;
    ArrayList<NotificationPojo.Data> notificationList;

    public NotificationAdapter(Activity activity, ArrayList<NotificationPojo.Data> notificationList) {
        this.activity = activity;
        // The list is kept by reference, so the caller may change it and then call
        // notifyDataSetChanged; a null list fails in getItemCount.
        this.notificationList = notificationList;
    }

    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        AdapterNotificationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.adapter_notification, parent, false);
        return new NotificationHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder holder, int position) {
        // The position comes from the RecyclerView and stays below getItemCount.
        holder.binding.title.setText(notificationList.get(position).getTitle());
        holder.binding.message.setText(notificationList.get(position).getMessage());
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    /**
     * Holds the row's binding, whose root is the row view.
     */
    static class NotificationHolder extends RecyclerView.ViewHolder {
        AdapterNotificationBinding binding;

        NotificationHolder(AdapterNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
