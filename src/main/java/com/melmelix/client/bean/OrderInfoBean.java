/*
 * Holds one order's details as public String fields, plus a list of image strings, with a getter
 * and setter for each field. Every money, time and count value is kept as text, so code that
 * computes with amounts must parse them and handle null or blank values itself. The class adds no
 * logic of its own: each accessor only reads or assigns its field.
 */
package com.melmelix.client.bean;

import java.util.List;

public  class  OrderInfoBean extends BaseBean{
	 /**
	  * Fields are public as well as wrapped in accessors, so code may write them directly. Setters
	  * add no check or conversion, so a direct write and a setter call leave the same value.
	  */
	 public String seller_logo ;
	 public String seller_name ;
	 public String goodsname ;
	 public String goodsprice ;
	 public String attr ;
	 public String price ;
	 public String expressprice ;
	 public String allMoney ;
	 public String sendtime ;
	 public String jifen ;
	 public String order_sn;
	 public String pay_code_str;
	 public String order_status;
	 public String order_id;
	 public String order_status_name;
	 /**
	  * setGoodsimg keeps the caller's list object rather than a copy, so later changes to that
	  * list show through getGoodsimg. An unset list reads as null.
	  */
	 public List<String> goodsimg;
	public String pay_sn;
	public String pay_time;
	public String pay_code;
	public String create_time;
	public String buyer_name;
	public String address;
	/**
	 * youhui and use_coins stay raw strings like the other amounts, and nothing in this class
	 * relates them to price or allMoney.
	 */
	public String youhui;
	public String use_coins;

	public String getSeller_logo() {
		return seller_logo;
	}

	public void setSeller_logo(String seller_logo) {
		this.seller_logo = seller_logo;
	}

	public String getSeller_name() {
		return seller_name;
	}

	public void setSeller_name(String seller_name) {
		this.seller_name = seller_name;
	}

	public String getGoodsname() {
		return goodsname;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public String getGoodsprice() {
		return goodsprice;
	}

	public void setGoodsprice(String goodsprice) {
		this.goodsprice = goodsprice;
	}

	/**
	 * These accessors give goodsprice a second property name. getGoods_price and getGoodsprice
	 * return the same field, and setGoods_price overwrites whatever setGoodsprice stored, so the
	 * value reads the same under either name.
	 */
	public String getGoods_price() {
		return goodsprice;
	}

	public void setGoods_price(String goodsprice) {
		this.goodsprice = goodsprice;
	}

	public String getAttr() {
		return attr;
	}

	public void setAttr(String attr) {
		this.attr = attr;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getExpressprice() {
		return expressprice;
	}

	public void setExpressprice(String expressprice) {
		this.expressprice = expressprice;
	}

	public String getAllMoney() {
		return allMoney;
	}

	public void setAllMoney(String allMoney) {
		this.allMoney = allMoney;
	}

	public String getSendtime() {
		return sendtime;
	}

	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}

	public String getJifen() {
		return jifen;
	}

	public void setJifen(String jifen) {
		this.jifen = jifen;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public String getPay_code_str() {
		return pay_code_str;
	}

	public void setPay_code_str(String pay_code_str) {
		this.pay_code_str = pay_code_str;
	}

	public String getOrder_status() {
		return order_status;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getOrder_status_name() {
		return order_status_name;
	}

	public void setOrder_status_name(String order_status_name) {
		this.order_status_name = order_status_name;
	}

	public List<String> getGoodsimg() {
		return goodsimg;
	}

	public void setGoodsimg(List<String> goodsimg) {
		this.goodsimg = goodsimg;
	}

	public String getPay_sn() {
		return pay_sn;
	}

	public void setPay_sn(String pay_sn) {
		this.pay_sn = pay_sn;
	}

	public String getPay_time() {
		return pay_time;
	}

	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}

	public String getPay_code() {
		return pay_code;
	}

	public void setPay_code(String pay_code) {
		this.pay_code = pay_code;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getBuyer_name() {
		return buyer_name;
	}

	public void setBuyer_name(String buyer_name) {
		this.buyer_name = buyer_name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getUse_coins() {
		return use_coins;
	}

	public void setUse_coins(String use_coins) {
		this.use_coins = use_coins;
	}

	public String getYouhui() {
		return youhui;
	}

	public void setYouhui(String youhui) {
		this.youhui = youhui;
	}
}
