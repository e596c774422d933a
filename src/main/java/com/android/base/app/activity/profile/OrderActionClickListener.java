/*
 * Inherits the adapter field and the StringCallback side from ConfirmReceiptClickListener, so an
 * error shows the same 操作失败 toast and success reloads the order. The view click is overridden to
 * open a dialog instead of confirming receipt; the bask request goes out only from the dialog's 发布
 * button.
 */
package com.android.base.app.activity.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.android.base.http.ApiClient;

/**
 * 晒单: asks for the bask text and publishes it; like a confirmed receipt, the order is then
 * shown anew.
 */
class OrderActionClickListener extends ConfirmReceiptClickListener implements DialogInterface.OnClickListener {
    EditText baskEt;

    OrderActionClickListener(OrderProgressAdapter adapter) {
        super(adapter);
    }

    @Override
    public void onClick(View v) {
        baskEt = new EditText(adapter.activity);
        baskEt.setHint("说说您的收货感受");
        new AlertDialog.Builder(adapter.activity).setTitle("晒单").setView(baskEt).setPositiveButton("发布", this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiClient.publishBask(adapter.activity.context, adapter.activity.orderDetail.getOrderMap().getId() + "",
                baskEt.getText().toString(), "", this);
    }
}
