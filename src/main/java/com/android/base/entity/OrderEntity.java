/*
 * Plain holder that Gson fills from the order JSON by field name, so renaming any field here would
 * leave it null. All values but id are strings, so prices and counts arrive as text and are shown
 * as given.
 */
package com.android.base.entity;

/**
 * 订单详情, the server's answer for one order.
 */
public class OrderEntity {
    /**
     * Readers chain getOrderMap() straight into a getter, so the answer must contain this object.
     */
    OrderMap orderMap;

    public OrderMap getOrderMap() {
        return orderMap;
    }

    public static class OrderMap {
        /**
         * The numeric order id; PayGoodActivity is opened with it as "data_id", and receiveGood
         * and publishBask get it as text.
         */
        int id;
        String order_status;
        String deliver_type;
        String good_name;
        String good_deal_time;
        String good_deal_price;
        String good_price;
        String pay_price;
        String buy_num;
        /**
         * Only the value "1" shows isTenTypeIv on the pay screen.
         */
        String is_ten_type;
        String courier_name;
        String courier_id;
        String consignee_name;
        String consignee_tel;
        String consignee_detaile_address;

        public int getId() {
            return id;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getDeliver_type() {
            return deliver_type;
        }

        public String getGood_name() {
            return good_name;
        }

        public String getGood_deal_time() {
            return good_deal_time;
        }

        public String getGood_deal_price() {
            return good_deal_price;
        }

        public String getGood_price() {
            return good_price;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public String getIs_ten_type() {
            return is_ten_type;
        }

        public String getCourier_name() {
            return courier_name;
        }

        public String getCourier_id() {
            return courier_id;
        }

        public String getConsignee_name() {
            return consignee_name;
        }

        public String getConsignee_tel() {
            return consignee_tel;
        }

        public String getConsignee_detaile_address() {
            return consignee_detaile_address;
        }
    }
}
