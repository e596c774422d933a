/*
 * One object plays three roles: the address row's click builds a three-field form in a dialog, the
 * dialog's 保存 sends the fields, and the StringCallback side handles the server's answer. The
 * EditText fields are replaced on each click, so the button reads the dialog opened last. Success
 * calls loadOrderData, so the pay screen shows the consignee the server now holds.
 */
package com.android.base.app.activity.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.base.http.ApiClient;
import com.frame.base.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 收货地址: asks for the consignee's name, phone and address, saves them, then loads the order
 * again.
 */
class AddressClickListener extends StringCallback implements View.OnClickListener, DialogInterface.OnClickListener {
    final PayGoodActivity activity;
    EditText nameEt;
    EditText telEt;
    EditText addressEt;

    AddressClickListener(PayGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        nameEt = addField(form, "收货人");
        telEt = addField(form, "手机号码");
        addressEt = addField(form, "详细地址");
        new AlertDialog.Builder(activity).setTitle("收货地址").setView(form).setPositiveButton("保存", this).show();
    }

    EditText addField(LinearLayout form, String hint) {
        EditText field = new EditText(activity);
        field.setHint(hint);
        form.addView(field);
        return field;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only name, phone and detailed address are filled in; every other slot is null. Empty
        // fields go out as empty strings, since nothing checks them first.
        ApiClient.updateUserInfo(activity.context, null, null, nameEt.getText().toString(), telEt.getText().toString(),
                null, null, null, null, null, null, addressEt.getText().toString(), null, this);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.show("保存失败，请重试");
    }

    @Override
    public void onResponse(String response, int id) {
        activity.loadOrderData();
    }
}
