/*
 * Builds the five rows of an order-progress list on the order detail screen. Each row's texts,
 * icons, colors and visible parts are chosen from the order status string and the row position.
 * getView reads everything from the OrderDetailActivity passed to the constructor: its context for
 * inflation and resources, and orderDetail's order map for the data. That activity must therefore
 * hold a loaded order before the list asks for rows. Rows 0 to 3 fill the upper part of the item
 * layout and row 4 fills the lower step part, with line_top and line_bottom switched to match.
 * Some rows attach click listeners that receive this adapter.
 */
package com.android.base.app.activity.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.R;
import com.android.base.utils.ViewHolderUtils;

/**
 * Adapter whose rows come from the row position plus the activity's current order, not from a data
 * list. It keeps no row state of its own, so calling notifyDataSetChanged after the order changes
 * rebinds every row from the new order.
 */
class OrderProgressAdapter extends BaseAdapter {
	/**
	 * Holds the activity for the adapter's lifetime. getView uses its context for inflation,
	 * colors and drawables, and its orderDetail for every shown value.
	 */
	final OrderDetailActivity activity;

	OrderProgressAdapter(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Always five rows, whatever the order status. The position branches in getView cover
		// exactly 0 to 4, so changing this count means adding or removing a branch in each status
		// block.
		return 5;
	}

	@Override
	public Object getItem(int pos) {
		// Rows have no backing object, because everything is derived from pos and the order map,
		// so every position returns null here.
		return null;
	}

	@Override
	public long getItemId(int pos) {
		// Uses the position itself as the id, which is stable because the row count and order
		// never change.
		return pos;
	}

	/**
	 * Binds one row in three steps: inflate or reuse the view, look up its children, then pick a
	 * status block and a position branch inside it. The status is compared with "wp", "wc", "ws"
	 * and "wb" in that order, and any other value falls to the last block. orderDetail, its order
	 * map and the status must all be non-null, because equals is called on the status string.
	 */
	@Override
	public View getView(int pos, View conv, ViewGroup vg) {
		// A new view is inflated only when the list passes no recycled one. A recycled view keeps
		// the texts, colors, visibility and listeners that an earlier row gave it, which is why
		// the branches set visibility explicitly on the views they show or hide.
		if (conv == null) {
			// The null root means the root's layout attributes from the XML are not applied by a
			// parent here. The list applies its own layout params when it adds the row.
			conv = View.inflate(activity.context, R.layout.listitem_order_progress,
					null);
		}
		// 获取控件id
		ImageView f_icon = ViewHolderUtils.get(conv,
				R.id.listitem_order_progress_img_left);
		// Every child is looked up on each call, whatever the position. Rows 0 to 3 use the upper
		// views, and row 4 uses the step views and the two lines.
		ImageView f_arrow = ViewHolderUtils.get(conv,
				R.id.listitem_order_progress_img_right);
		TextView f_name = ViewHolderUtils.get(conv,
				R.id.listitem_order_progress_tv_name);
		TextView f_price = ViewHolderUtils.get(conv,
				R.id.listitem_order_progress_tv_price);
		TextView f_time = ViewHolderUtils.get(conv,
				R.id.listitem_order_progress_tv_deal_time);
		TextView f_action = ViewHolderUtils.get(conv,
				R.id.listitem_order_progress_tv_action);
		TextView f_detail = ViewHolderUtils.get(conv,
				R.id.listitem_order_progress_tv_detail);
		View line_top = ViewHolderUtils.get(conv,
				R.id.listitem_order_progress_view_line_top);
		View line_bottom = ViewHolderUtils.get(conv,
				R.id.listitem_order_progress_view_line_bottom);
		ImageView step_icon = ViewHolderUtils.get(conv,
				R.id.listitem_order_progress_img_icon);
		TextView step_action = ViewHolderUtils.get(conv,
				R.id.listitem_order_progress_tv_step_action);
		TextView step_text = ViewHolderUtils.get(conv,
				R.id.listitem_order_progress_tv_step_text);
		// 绑定控件
		if (activity.orderDetail.getOrderMap().getOrder_status().equals("wp")) {
			// Under "wp", only rows 0 and 1 get the success icon. Row 1 shows the price and an
			// action wired to PayClickListener. Rows 2 and 3 are grey with the stop icon, and row
			// 4 is grey with its step action hidden.
			if (pos == 0) {
				f_name.setText("恭喜您，赢得成交");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.orange));
				f_price.setVisibility(View.GONE);
				f_detail.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_time.setVisibility(View.VISIBLE);
				// Shows the deal time exactly as the order map returns it, with no formatting.
				f_time.setText(activity.orderDetail.getOrderMap().getGood_deal_time());
				f_icon.setImageResource(R.drawable.ico_order_success);
				// Row 0 gets the red arrow in every status block. Row 1's arrow is grey only in
				// this block and red in the other four.
				f_arrow.setImageResource(R.drawable.order_progress_arrow_red);
				f_arrow.setVisibility(View.VISIBLE);
				line_top.setVisibility(View.VISIBLE);
				// Upper rows show line_top and hide line_bottom. Row 4 reverses this, so the two
				// lines mark which part of the layout a row uses.
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 1) {
				f_name.setText("支付订单");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.orange));
				f_icon.setImageResource(R.drawable.ico_order_success);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_grey);
				f_arrow.setVisibility(View.VISIBLE);
				f_price.setVisibility(View.VISIBLE);
				// Wraps the deal price in brackets with the yuan sign; a price of 12.5 shows as
				// "(￥12.5)". The value is concatenated as the getter returns it.
				f_price.setText("(￥" + activity.orderDetail.getOrderMap().getGood_deal_price()
						+ ")");
				f_time.setVisibility(View.GONE);
				f_detail.setVisibility(View.GONE);
				f_action.setVisibility(View.VISIBLE);
				f_action.setText("立即支付");
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
				// A new listener is created on every bind and replaces whatever listener the
				// reused action view held. The listener is given this adapter rather than the
				// activity.
				f_action.setOnClickListener(new PayClickListener(this));
			} else if (pos == 2) {
				f_name.setText("待发货");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.grey));
				f_price.setVisibility(View.GONE);
				f_time.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_detail.setVisibility(View.GONE);
				f_icon.setImageResource(R.drawable.ico_order_stop);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_grey);
				f_arrow.setVisibility(View.VISIBLE);
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 3) {
				f_name.setText("已发货");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.grey));
				f_price.setVisibility(View.GONE);
				f_time.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_detail.setVisibility(View.GONE);
				f_icon.setImageResource(R.drawable.ico_order_stop);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_grey);
				f_arrow.setVisibility(View.VISIBLE);
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 4) {
				// Row 4 only sets the two lines and the step views. The upper icon, arrow and
				// texts are not changed in this branch.
				line_top.setVisibility(View.GONE);
				line_bottom.setVisibility(View.VISIBLE);
				step_text.setTextColor(activity.context.getResources().getColor(
						R.color.grey));
				// The step action is hidden here, so no listener is set on it in this status.
				step_action.setVisibility(View.GONE);
				step_icon.setImageResource(R.drawable.ico_order_stop);
			}
		} else if (activity.orderDetail.getOrderMap().getOrder_status().equals("wc")) {
			// Under "wc", rows 0 to 2 get the success icon. Row 1 shows the paid text and row 2
			// the shipping estimate, while rows 3 and 4 are grey with the stop icon. No row in
			// this block shows an action.
			if (pos == 0) {
				f_name.setText("恭喜您，赢得成交");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.orange));
				f_price.setVisibility(View.GONE);
				f_detail.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_time.setVisibility(View.VISIBLE);
				f_time.setText(activity.orderDetail.getOrderMap().getGood_deal_time());
				f_icon.setImageResource(R.drawable.ico_order_success);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_red);
				f_arrow.setVisibility(View.VISIBLE);
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 1) {
				f_name.setText("支付订单");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.orange));
				f_icon.setImageResource(R.drawable.ico_order_success);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_red);
				f_arrow.setVisibility(View.VISIBLE);
				f_price.setVisibility(View.VISIBLE);
				f_price.setText("(￥" + activity.orderDetail.getOrderMap().getGood_deal_price()
						+ ")");
				f_time.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_detail.setVisibility(View.VISIBLE);
				// Puts the same deal price into a sentence; a price of 12.5 gives
				// "已支付订单￥12.5并确认收货信息".
				f_detail.setText("已支付订单￥"
						+ activity.orderDetail.getOrderMap().getGood_deal_price() + "并确认收货信息");
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 2) {
				f_name.setText("待发货");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.orange));
				f_icon.setImageResource(R.drawable.ico_order_success);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_grey);
				f_arrow.setVisibility(View.VISIBLE);
				f_price.setVisibility(View.VISIBLE);
				// The price view is reused for a fixed shipping estimate, and the detail view
				// below it holds a fixed cutoff note. Neither value comes from the order map.
				f_price.setText("预计2小时发货");
				f_time.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_detail.setVisibility(View.VISIBLE);
				f_detail.setText("周一至周六晚9点后及周日订单均次日发货");
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 3) {
				f_name.setText("已发货");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.grey));
				f_price.setVisibility(View.GONE);
				f_time.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_detail.setVisibility(View.GONE);
				f_icon.setImageResource(R.drawable.ico_order_stop);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_grey);
				f_arrow.setVisibility(View.VISIBLE);
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 4) {
				line_top.setVisibility(View.GONE);
				line_bottom.setVisibility(View.VISIBLE);
				step_text.setTextColor(activity.context.getResources().getColor(
						R.color.grey));
				step_action.setVisibility(View.GONE);
				step_icon.setImageResource(R.drawable.ico_order_stop);
			}
		} else if (activity.orderDetail.getOrderMap().getOrder_status().equals("ws")) {
			// Under "ws", rows 0 to 3 get the success icon. Row 3 shows the shipment detail and an
			// action wired to ConfirmReceiptClickListener, and row 4 stays grey with the stop
			// icon.
			if (pos == 0) {
				f_name.setText("恭喜您，赢得成交");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.orange));
				f_price.setVisibility(View.GONE);
				f_detail.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_time.setVisibility(View.VISIBLE);
				f_time.setText(activity.orderDetail.getOrderMap().getGood_deal_time());
				f_icon.setImageResource(R.drawable.ico_order_success);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_red);
				f_arrow.setVisibility(View.VISIBLE);
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 1) {
				f_name.setText("支付订单");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.orange));
				f_icon.setImageResource(R.drawable.ico_order_success);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_red);
				f_arrow.setVisibility(View.VISIBLE);
				f_price.setVisibility(View.VISIBLE);
				f_price.setText("(￥" + activity.orderDetail.getOrderMap().getGood_deal_price()
						+ ")");
				f_time.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_detail.setVisibility(View.VISIBLE);
				f_detail.setText("已支付订单￥"
						+ activity.orderDetail.getOrderMap().getGood_deal_price() + "并确认收货信息");
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 2) {
				f_name.setText("待发货");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.orange));
				f_icon.setImageResource(R.drawable.ico_order_success);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_red);
				f_arrow.setVisibility(View.VISIBLE);
				f_price.setVisibility(View.VISIBLE);
				f_price.setText("预计2小时发货");
				f_time.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_detail.setVisibility(View.VISIBLE);
				f_detail.setText("周一至周六晚9点后及周日订单均次日发货");
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 3) {
				f_name.setText("已发货");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.orange));
				f_price.setVisibility(View.GONE);
				f_time.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_icon.setImageResource(R.drawable.ico_order_success);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_grey);
				f_arrow.setVisibility(View.VISIBLE);
				f_detail.setVisibility(View.VISIBLE);
				// The detail text depends on the delivery type string. For "实物", courier name and
				// courier id are labelled as express type and number. For "卡密", the same two
				// fields are labelled as account and password. Any other type shows only the issue
				// id and goods name; for example id 7 and goods X give "您参与竞拍的第7期\"X\"已发货，请注意查收".
				if (activity.orderDetail.getOrderMap().getDeliver_type().equals("实物"))
					f_detail.setText("您参与竞拍的第"
							+ activity.orderDetail.getOrderMap().getId()
							+ "期\""
							+ activity.orderDetail.getOrderMap().getGood_name()
							+ "\"已发货，请注意查收;\n快递类型："
							+ activity.orderDetail.getOrderMap().getCourier_name()
							+ "\n订单号：" + activity.orderDetail.getOrderMap().getCourier_id());
				else if (activity.orderDetail.getOrderMap().getDeliver_type().equals("卡密"))
					f_detail.setText("您参与竞拍的第"
							+ activity.orderDetail.getOrderMap().getId()
							+ "期\""
							+ activity.orderDetail.getOrderMap().getGood_name()
							+ "\"已发货，请注意查收;\n卡密账号："
							+ activity.orderDetail.getOrderMap().getCourier_name()
							+ "\n卡密密码：" + activity.orderDetail.getOrderMap().getCourier_id());
				else
					f_detail.setText("您参与竞拍的第"
							+ activity.orderDetail.getOrderMap().getId()
							+ "期\""
							+ activity.orderDetail.getOrderMap().getGood_name()
							+ "\""
							+ "已发货，请注意查收");
				// The action is set visible and given its text after the detail text has been
				// built. This way the confirm button appears only on row 3 of this status.
				f_action.setVisibility(View.VISIBLE);
				f_action.setText("确认收货");
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
				// Like the pay listener, it is recreated on each bind and receives this adapter.
				f_action.setOnClickListener(new ConfirmReceiptClickListener(
						this));
			} else if (pos == 4) {
				line_top.setVisibility(View.GONE);
				line_bottom.setVisibility(View.VISIBLE);
				step_text.setTextColor(activity.context.getResources().getColor(
						R.color.grey));
				step_action.setVisibility(View.GONE);
				step_icon.setImageResource(R.drawable.ico_order_stop);
			}
		} else if (activity.orderDetail.getOrderMap().getOrder_status().equals("wb")) {
			// Under "wb", every row shows success: rows 0 to 3 have the success icon, and row 4 is
			// orange with its step action visible and wired to OrderActionClickListener.
			if (pos == 0) {
				f_name.setText("恭喜您，赢得成交");
				f_price.setVisibility(View.GONE);
				f_detail.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_time.setVisibility(View.VISIBLE);
				f_time.setText(activity.orderDetail.getOrderMap().getGood_deal_time());
				f_icon.setImageResource(R.drawable.ico_order_success);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_red);
				f_arrow.setVisibility(View.VISIBLE);
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 1) {
				f_name.setText("支付订单");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.orange));
				f_icon.setImageResource(R.drawable.ico_order_success);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_red);
				f_arrow.setVisibility(View.VISIBLE);
				f_price.setVisibility(View.VISIBLE);
				f_price.setText("(￥" + activity.orderDetail.getOrderMap().getGood_deal_price()
						+ ")");
				f_time.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_detail.setVisibility(View.VISIBLE);
				f_detail.setText("已支付订单￥"
						+ activity.orderDetail.getOrderMap().getGood_deal_price() + "并确认收货信息");
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 2) {
				f_name.setText("待发货");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.orange));
				f_icon.setImageResource(R.drawable.ico_order_success);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_red);
				f_arrow.setVisibility(View.VISIBLE);
				f_price.setVisibility(View.VISIBLE);
				f_price.setText("预计2小时发货");
				f_time.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_detail.setVisibility(View.VISIBLE);
				f_detail.setText("周一至周六晚9点后及周日订单均次日发货");
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 3) {
				f_name.setText("已发货");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.orange));
				f_price.setVisibility(View.GONE);
				f_time.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_icon.setImageResource(R.drawable.ico_order_success);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_red);
				f_arrow.setVisibility(View.VISIBLE);
				f_detail.setVisibility(View.VISIBLE);
				f_action.setVisibility(View.GONE);

				// The same three delivery-type texts as in the "ws" block, so the delivery type
				// must also be non-null here.
				if (activity.orderDetail.getOrderMap().getDeliver_type().equals("实物"))
					f_detail.setText("您参与竞拍的第"
							+ activity.orderDetail.getOrderMap().getId()
							+ "期\""
							+ activity.orderDetail.getOrderMap().getGood_name()
							+ "\"已发货，请注意查收;\n快递类型："
							+ activity.orderDetail.getOrderMap().getCourier_name()
							+ "\n订单号：" + activity.orderDetail.getOrderMap().getCourier_id());
				else if (activity.orderDetail.getOrderMap().getDeliver_type().equals("卡密"))
					f_detail.setText("您参与竞拍的第"
							+ activity.orderDetail.getOrderMap().getId()
							+ "期\""
							+ activity.orderDetail.getOrderMap().getGood_name()
							+ "\"已发货，请注意查收;\n卡密账号："
							+ activity.orderDetail.getOrderMap().getCourier_name()
							+ "\n卡密密码：" + activity.orderDetail.getOrderMap().getCourier_id());
				else
					f_detail.setText("您参与竞拍的第"
							+ activity.orderDetail.getOrderMap().getId()
							+ "期\""
							+ activity.orderDetail.getOrderMap().getGood_name()
							+ "\""
							+ "已发货，请注意查收");
				// Row 3 in this block has no action: the action view was hidden twice above, and
				// no listener is set.
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 4) {
				line_top.setVisibility(View.GONE);
				line_bottom.setVisibility(View.VISIBLE);
				step_text.setTextColor(activity.context.getResources().getColor(
						R.color.orange));
				// This is the only block that shows the step action on row 4 and sets a listener
				// on it, recreated on each bind.
				step_action.setVisibility(View.VISIBLE);
				step_icon.setImageResource(R.drawable.ico_order_success);
				step_action.setOnClickListener(new OrderActionClickListener(
						this));
			}
		} else {
			// Any status that matches none of the four strings lands here, unknown values
			// included. Rows 0 to 3 match the "wb" block, and row 4 is orange with the success
			// icon but its step action hidden.
			if (pos == 0) {
				f_name.setText("恭喜您，赢得成交");
				f_price.setVisibility(View.GONE);
				f_detail.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_time.setVisibility(View.VISIBLE);
				f_time.setText(activity.orderDetail.getOrderMap().getGood_deal_time());
				f_icon.setImageResource(R.drawable.ico_order_success);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_red);
				f_arrow.setVisibility(View.VISIBLE);
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 1) {
				f_name.setText("支付订单");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.orange));
				f_icon.setImageResource(R.drawable.ico_order_success);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_red);
				f_arrow.setVisibility(View.VISIBLE);
				f_price.setVisibility(View.VISIBLE);
				f_price.setText("(￥" + activity.orderDetail.getOrderMap().getGood_deal_price()
						+ ")");
				f_time.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_detail.setVisibility(View.VISIBLE);
				f_detail.setText("已支付订单￥"
						+ activity.orderDetail.getOrderMap().getGood_deal_price() + "并确认收货信息");
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 2) {
				f_name.setText("待发货");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.orange));
				f_icon.setImageResource(R.drawable.ico_order_success);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_red);
				f_arrow.setVisibility(View.VISIBLE);
				f_price.setVisibility(View.VISIBLE);
				f_price.setText("预计2小时发货");
				f_time.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_detail.setVisibility(View.VISIBLE);
				f_detail.setText("周一至周六晚9点后及周日订单均次日发货");
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 3) {
				f_name.setText("已发货");
				f_name.setTextColor(activity.context.getResources().getColor(
						R.color.orange));
				f_price.setVisibility(View.GONE);
				f_time.setVisibility(View.GONE);
				f_action.setVisibility(View.GONE);
				f_icon.setImageResource(R.drawable.ico_order_success);
				f_arrow.setImageResource(R.drawable.order_progress_arrow_red);
				f_arrow.setVisibility(View.VISIBLE);
				f_detail.setVisibility(View.VISIBLE);
				f_action.setVisibility(View.GONE);
				// Builds the same delivery-type texts again, reading the order map's getters
				// afresh on each bind.
				if (activity.orderDetail.getOrderMap().getDeliver_type().equals("实物"))
					f_detail.setText("您参与竞拍的第"
							+ activity.orderDetail.getOrderMap().getId()
							+ "期\""
							+ activity.orderDetail.getOrderMap().getGood_name()
							+ "\"已发货，请注意查收;\n快递类型："
							+ activity.orderDetail.getOrderMap().getCourier_name()
							+ "\n订单号：" + activity.orderDetail.getOrderMap().getCourier_id());
				else if (activity.orderDetail.getOrderMap().getDeliver_type().equals("卡密"))
					f_detail.setText("您参与竞拍的第"
							+ activity.orderDetail.getOrderMap().getId()
							+ "期\""
							+ activity.orderDetail.getOrderMap().getGood_name()
							+ "\"已发货，请注意查收;\n卡密账号："
							+ activity.orderDetail.getOrderMap().getCourier_name()
							+ "\n卡密密码：" + activity.orderDetail.getOrderMap().getCourier_id());
				else
					f_detail.setText("您参与竞拍的第"
							+ activity.orderDetail.getOrderMap().getId()
							+ "期\""
							+ activity.orderDetail.getOrderMap().getGood_name()
							+ "\""
							+ "已发货，请注意查收");
				line_top.setVisibility(View.VISIBLE);
				line_bottom.setVisibility(View.GONE);
			} else if (pos == 4) {
				line_top.setVisibility(View.GONE);
				line_bottom.setVisibility(View.VISIBLE);
				step_text.setTextColor(activity.context.getResources().getColor(
						R.color.orange));
				step_action.setVisibility(View.GONE);
				step_icon.setImageResource(R.drawable.ico_order_success);
			}
		}
		// Returns the inflated or recycled view with this row's state applied.
		return conv;
	}

}
