/*
 * Fills the amount grid from the screen's chargeItems and writes the choice back to the screen:
 * selectedPosition drives the orange highlight, and selectedAmount is what PayClickListener checks
 * and ChargePayTask sends. One adapter instance listens to every cell and to the typed-amount
 * dialog's button, so the EditText it opened is kept in a field between the two calls.
 */
package com.android.base.app.activity.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.android.base.R;
import com.android.base.entity.ChongZhiEntity;

/**
 * 充值金额: a cell for each amount, the selected one drawn in orange. A tap selects the cell; the
 * cell of amount "0" asks for the amount.
 */
class ChargeGridAdapter extends BaseAdapter implements View.OnClickListener, DialogInterface.OnClickListener {
    final ChongZhiMainActivity activity;
    /**
     * Set only when the "0" cell opens the dialog; the dialog's button reads it back.
     */
    EditText amountEt;

    ChargeGridAdapter(ChongZhiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.chargeItems.size();
    }

    @Override
    public Object getItem(int pos) {
        return activity.chargeItems.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View conv, ViewGroup vg) {
        // Cells are recycled, so every property below is set again on each bind, the background
        // included; otherwise a reused cell could keep an old highlight.
        TextView cell = conv == null ? new TextView(activity) : (TextView) conv;
        ChongZhiEntity item = activity.chargeItems.get(pos);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 24, 0, 24);
        cell.setText(item.getName());
        cell.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconId(), 0, 0);
        cell.setBackgroundResource(pos == activity.selectedPosition ? R.color.orange : android.R.color.white);
        // The position travels in the tag so the one shared listener knows which cell was tapped.
        cell.setTag(pos);
        cell.setOnClickListener(this);
        return cell;
    }

    @Override
    public void onClick(View cell) {
        activity.selectedPosition = (Integer) cell.getTag();
        activity.selectedAmount = activity.chargeItems.get(activity.selectedPosition).getAmount();
        notifyDataSetChanged();
        // Example: tapping the "0" cell sets selectedAmount to "0", which PayClickListener refuses
        // until 确定 replaces it with the typed digits; closing the dialog any other way leaves "0".
        if ("0".equals(activity.selectedAmount)) {
            amountEt = new EditText(activity);
            amountEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            new AlertDialog.Builder(activity).setTitle("请输入充值金额").setView(amountEt)
                    .setPositiveButton("确定", this).show();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedAmount = amountEt.getText().toString();
    }
}
