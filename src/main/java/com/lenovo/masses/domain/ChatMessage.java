/*
 * Represents a chat message and, through HasError, ErrorMessage and a Data list of ChatMessage,
 * also the response that carries a batch of them. Unlike most holders here, it gives numeric
 * fields a -1 sentinel and most text fields an empty string. As a result, a fresh instance can be
 * told apart from one whose id is 0, and its text getters return "" rather than null until set.
 * The status field is meant to hold one of the four constants, but setStatus accepts any string.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class ChatMessage {
	/**
	 * These are the values compared against status. Since status is a plain String, comparisons
	 * must use equals; a fresh instance holds "", which matches none of them.
	 */
	public static final String SENDED = "sended";
	public static final String SENDFAIL = "sendFail";
	public static final String SENDING = "sending";
	/**
	 * RECEIVE is a fourth state beside the three sending states listed at the status field.
	 */
	public static final String RECEIVE = "receive";
	
	private String HasError;

	public String getHasError() {
		return this.HasError;
	}

	public void setHasError(String value) {
		this.HasError = value;
	}

	private String ErrorMessage;

	public String getErrorMessage() {
		return this.ErrorMessage;
	}

	public void setErrorMessage(String value) {
		this.ErrorMessage = value;
	}

	private List<ChatMessage> Data;

	public List<ChatMessage> getData() {
		return this.Data;
	}

	public void setData(List<ChatMessage> data) {
		this.Data = data;
	}

	// 对话页签编号
	private int tabID = -1;

	// 消息自身id
	private int messageId = -1;

	/**
	 * messageId starts at -1, so -1 here means no id has been assigned.
	 */
	public int getMessageId() {
		return messageId;
	}

	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}

	/**
	 * YSYHID defaults to -1 rather than 0, so an unset id is distinguishable from a real id of 0.
	 */
	private long YSYHID = -1;

	public long getYSYHID() {
		return this.YSYHID;
	}

	public void setYSYHID(long value) {
		this.YSYHID = value;
	}

	private String BRBH = "";

	public String getBRBH() {
		return this.BRBH;
	}

	public void setBRBH(String value) {
		this.BRBH = value;
	}

	// 存放的是消息时间
	private String datetime = "";

	public String getDatetime() {
		return this.datetime;
	}

	public void setDatetime(String value) {
		this.datetime = value;
	}

	// 头图像
	private String headImg = "";

	public String getHeadImg() {
		return this.headImg;
	}

	public void setHeadImg(String value) {
		this.headImg = value;
	}

	// 姓名或者昵称
	private String XM = "";

	public String getXM() {
		return this.XM;
	}

	public void setXM(String value) {
		this.XM = value;
	}

	/**
	 * 当为对话，存放的是聊天记录id 当为问诊，存放的是问诊id
	 * */
	private long JLID = -1;

	/**
	 * Returns -1 until setJLID is called; which of the two meanings above applies depends on the
	 * caller, not on anything stored here.
	 */
	public long getJLID() {
		return this.JLID;
	}

	public void setJLID(long value) {
		this.JLID = value;
	}

	private String HFSJ = "";

	public String getHFSJ() {
		return this.HFSJ;
	}

	public void setHFSJ(String value) {
		this.HFSJ = value;
	}

	private String text = "";

	public String getText() {
		return this.text;
	}

	public void setText(String value) {
		this.text = value;
	}

	private String URL = "";

	public String getURL() {
		return this.URL;
	}

	public void setURL(String value) {
		this.URL = value;
	}

	/**
	 * 0-病人 1-医生
	 * */
	private int QZTC = -1;

	/**
	 * Returns -1 until set, which is outside the 0/1 pair documented above, so callers can detect
	 * an unassigned sender.
	 */
	public int getQZTC() {
		return this.QZTC;
	}

	public void setQZTC(int value) {
		this.QZTC = value;
	}

	/**
	 * Returns -1 until setTabID is called.
	 */
	public int getTabID() {
		return this.tabID;
	}

	public void setTabID(int value) {
		this.tabID = value;
	}

	// 状态表示 sending正在发送 sendFail发送失败 sended 已发送
	private String status = "";

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String value) {
		this.status = value;
	}

	/**
	 * Unlike the other text fields, UMengToken has no initializer and reads null until set.
	 */
	private String UMengToken;

	public String getUMengToken() {
		return this.UMengToken;
	}

	public void setUMengToken(String value) {
		this.UMengToken = value;
	}

}
