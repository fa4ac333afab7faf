/*
 * Turns one queued ThreadMessage into the HttpRequest to be sent for it, by switching on the
 * message's OperateCode and copying its string slots (getStringData1 to getStringData5) into named
 * headers in a fixed slot-to-header order. Some codes are handed to RequestFactory. Some read
 * shared state instead of the message: the current patient from HospitalDataStore, the
 * direct-booking fields from YuYueDirectSubmit, and the page to fetch from PagingStateHolder. That
 * shared state must therefore be filled before the message reaches this builder. Codes with no
 * case get an HttpRequest built without the message.
 */
package com.lenovo.masses.net.request;

import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.PagingState;
import com.lenovo.masses.data.PagingStateHolder;
import com.lenovo.masses.domain.YuYueDirectSubmit;
import com.lenovo.masses.net.HttpRequest;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

/**
 * 请求构造器
 */
public final class OperateRequestBuilder {

	/**
	 * Picks one branch per OperateCode and returns the request that branch built. Callers must
	 * send the message slots in the order the matching case reads them, because a swapped slot
	 * lands silently under the wrong header. Nothing here validates slot contents, so null or
	 * empty strings pass straight into putHeader.
	 */
	public static HttpRequest buildRequest(ThreadMessage threadMessage) {
		// 未处理的操作码返回空请求
		HttpRequest request = new HttpRequest();
		// A null threadMessage, or a message whose operate code is null, throws
		// NullPointerException here, because Java switches on an enum by calling ordinal() on it.
		OperateCode operateCode = threadMessage.getOperateCode();
		// Each case ends in break, so no case falls through into the next one; a new case needs
		// its own break too.
		switch (operateCode) {
		// The setting and user codes share one factory builder, so any header that builder adds is
		// sent for both codes.
		case i_getSetting:
			request = RequestFactory.buildSettingRequest(threadMessage);
			break;
		case i_getUser:
			request = RequestFactory.buildSettingRequest(threadMessage);
			break;
		// Slot 1 becomes the name header and slot 2 the phone header; sending them the other way
		// round gives a request with the values swapped.
		case i_UserLogin: {
			// 用户登陆
			request = new HttpRequest(threadMessage);
			request.putHeader("name", threadMessage.getStringData1());
			request.putHeader("phone", threadMessage.getStringData2());
			// Passes the request's own key back through setRequestKey; most cases below end with
			// this same call after their last putHeader, so the call comes once all headers are in
			// place.
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// The same URL-update factory builder also serves the i_getSSSBQ and i_getXWGG codes
		// further down, so changing it changes all three.
		case i_UpdateURL:
			request = RequestFactory.buildUpdateUrlRequest(threadMessage);
			break;
			
		// Only slot 1 is read; any other slot the caller fills is ignored for this code.
		case i_SetPeople: {
			request = new HttpRequest(threadMessage);
			request.putHeader("name", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// No headers are added, so the request carries only what the HttpRequest(threadMessage)
		// constructor takes from the message.
		case i_getDepartmentClass: {
			// 获取预约挂号科室信息
			request = new HttpRequest(threadMessage);
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 is expected to hold the big-department value chosen earlier, sent as LS_FL.
		case i_getSmallDepartmentClass: {
			// 根据大科室返回小科室
			request = new HttpRequest(threadMessage);
			request.putHeader("LS_FL", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 holds the department code, sent under LS_BMID.
		case i_getDepartmentArrange: {
			// 根据科室编码获取科室排班信息
			request = new HttpRequest(threadMessage);
			request.putHeader("LS_BMID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 goes out under DM; the same header name is also used by i_getHealthSpecialData
		// below.
		case i_getZBDoctorlist: {
			request = new HttpRequest(threadMessage);
			request.putHeader("DM", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot order matters: slot 1 is sent as LS_PBID and slot 2 as LS_YSYHID.
		case i_getDoctorArrange: {
			// 根据医生信息查询排班
			request = new HttpRequest(threadMessage);
			request.putHeader("LS_PBID", threadMessage.getStringData1());
			request.putHeader("LS_YSYHID", threadMessage.getStringData2());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getDirectYuYueSubmit: {
			// 直接挂号
			request = new HttpRequest(threadMessage);
			// These seven values come from static getters on YuYueDirectSubmit, not from the
			// message, so the booking screen must store them before this code is dispatched or
			// stale values from a previous booking are sent.
			request.putHeader("LS_BRXM", YuYueDirectSubmit.getPatientName());
			request.putHeader("LS_BRXB", YuYueDirectSubmit.getGender());
			request.putHeader("LS_YDDH", YuYueDirectSubmit.getPhoneNumber());
			request.putHeader("LS_YSXM", YuYueDirectSubmit.getDoctorName());
			request.putHeader("LS_PBID", YuYueDirectSubmit.getArrangeId());
			request.putHeader("LS_YYSJ", YuYueDirectSubmit.getYuYueDate());
			request.putHeader("LS_YYXH", YuYueDirectSubmit.getYuYueHao());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// This case and the five after it, up to i_getLoginYuYueSubmit, add headers but do not
		// call setRequestKey, unlike most cases in this switch.
		case i_getYanZhengMaResult: {
			// 获取验证码
			request = new HttpRequest(threadMessage);
			request.putHeader("SJH", threadMessage.getStringData1());
			break;
		}
		// Slot 2 carries the value sent as YZM next to the phone number in slot 1, the same phone
		// header name SJH that the previous case sends.
		case i_getPatientListByPhone: {
			// 根据手机号码获取就诊人列表
			request = new HttpRequest(threadMessage);
			request.putHeader("SJH", threadMessage.getStringData1());
			request.putHeader("YZM", threadMessage.getStringData2());
			break;
		}
		// Slot 1 is sent as LS_BRBH and slot 2 as LS_SJH.
		case i_getPatient: {
			request = new HttpRequest(threadMessage);
			request.putHeader("LS_BRBH", threadMessage.getStringData1());
			request.putHeader("LS_SJH", threadMessage.getStringData2());
			break;
		}
		// Three slots are read in order BRBH, YMID, LXFS.
		case i_setYMID: {
			request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", threadMessage.getStringData1());
			request.putHeader("YMID", threadMessage.getStringData2());
			request.putHeader("LXFS", threadMessage.getStringData3());
			// DEVICE is always the constant "2" for this code, whatever the message holds.
			request.putHeader("DEVICE", "2");
			break;
		}
		// Only the patient number in slot 1 is sent.
		case i_getYMID: {
			request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", threadMessage.getStringData1());
			break;
		}
		// This case reads all five string slots, in order LS_BRBH, LS_PBID, LS_YYSJ, LS_YYXH,
		// LS_CZZID.
		case i_getLoginYuYueSubmit: {
			// 登陆挂号
			request = new HttpRequest(threadMessage);
			request.putHeader("LS_BRBH", threadMessage.getStringData1());
			request.putHeader("LS_PBID", threadMessage.getStringData2());
			request.putHeader("LS_YYSJ", threadMessage.getStringData3());
			request.putHeader("LS_YYXH", threadMessage.getStringData4());
			request.putHeader("LS_CZZID", threadMessage.getStringData5());
			break;
		}
		// Slot 1 becomes PBID, without the LS_ prefix used by the booking cases above.
		case i_getPBYYPD: {
			request = new HttpRequest(threadMessage);
			request.putHeader("PBID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Shares the URL-update builder with i_UpdateURL instead of adding headers here.
		case i_getSSSBQ: {
			request = RequestFactory.buildUpdateUrlRequest(threadMessage);
			break;
		}
		// The cost factory builder also serves i_getzyd, i_getSSSByBRBH and i_getAllReportList, so
		// all four codes send the same header layout.
		case i_getMessCost: {
			request = RequestFactory.buildCostRequest(threadMessage);
			break;
		}
		case i_getzyd: {
			request = RequestFactory.buildCostRequest(threadMessage);
			break;
		}
		case i_getSSSByBRBH: {
			request = RequestFactory.buildCostRequest(threadMessage);
			break;
		}
		// Slot 1 is sent as BQID.
		case i_getSSSByBQID: {
			request = new HttpRequest(threadMessage);
			request.putHeader("BQID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// The search text from slot 1 is sent unchanged as LS_HZ; no trimming or length check
		// happens here.
		case i_getDoctorSearch: {
			// 医生搜索
			request = new HttpRequest(threadMessage);
			request.putHeader("LS_HZ", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 is sent as LS_RYKID.
		case i_getDoctorArrangeByDay: {
			// 按天查询可预约数量
			request = new HttpRequest(threadMessage);
			request.putHeader("LS_RYKID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 is sent as LS_YSYHID, the same header name that i_getDoctorArrange fills from
		// slot 2.
		case i_getDoctorIntroduction: {
			// 医生简介
			request = new HttpRequest(threadMessage);
			request.putHeader("LS_YSYHID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// History lookup keyed by name in slot 1; the next case uses a patient number in slot 1
		// instead, and both take the phone from slot 2.
		case i_getHistoryYuYuebyDirect: {
			// 预约历史-直接挂号
			request = new HttpRequest(threadMessage);
			request.putHeader("LS_BRXM", threadMessage.getStringData1());
			request.putHeader("LS_SJH", threadMessage.getStringData2());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 is a patient number here, sent as LS_BRBH.
		case i_getHistoryYuYuebyLogin: {
			// 预约历史-登陆挂号
			request = new HttpRequest(threadMessage);
			request.putHeader("LS_BRBH", threadMessage.getStringData1());
			request.putHeader("LS_SJH", threadMessage.getStringData2());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 is sent as LS_FZYYID.
		case i_getCancelYuYue: {
			// 取消预约
			request = new HttpRequest(threadMessage);
			request.putHeader("LS_FZYYID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 is the record owner sent as ID; the page headers are added only when paging state
		// exists.
		case i_getMyMedicalRecords: {
			// 获取我的病历
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			// PagingStateHolder holds one shared state, so the screen that asks for this list must
			// set it before queuing; if it is null, PAGE_INDEX and PAGE_SIZE are left out. For
			// example, sequence 3 and page size 20 become the strings "3" and "20" through the +
			// "" concatenation.
			PagingState state = PagingStateHolder.getState();
			if (state != null) {
				request.putHeader("PAGE_INDEX", state.getSequence() + "");
				request.putHeader("PAGE_SIZE", state.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// This case and the three after it each send only slot 1 as ID, with no paging.
		case i_getMyRecordsAssay: {
			// 化验接口
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_geMyRecordsAssayDetail: {
			// 化验接口详情
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getMyRecordsCheck: {
			// 检验接口
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getMyRecordsCheckDetail: {
			// 检验接口详情
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// The drug-record factory builder also serves i_getDoctorIsYYGT further down.
		case i_getMyRecordsDrug: {
			request = RequestFactory.buildDrugRecordRequest(threadMessage);
			break;
		}
		case i_getAllReportList: {
			request = RequestFactory.buildCostRequest(threadMessage);
			break;
		}
		// Slot 1 is sent as AS_TXM.
		case i_getReportList: {
			request = new HttpRequest(threadMessage);
			request.putHeader("AS_TXM", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getXWGG: {
			request = RequestFactory.buildUpdateUrlRequest(threadMessage);
			break;
		}
		// Slot 1 is sent as AS_YBH.
		case i_getReportDetail: {
			// 获取报告详细信息
			request = new HttpRequest(threadMessage);
			request.putHeader("AS_YBH", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 becomes BGBS and slot 2 becomes JCLX.
		case i_getTejianDetail: {
			// 体检详情
			request = new HttpRequest(threadMessage);
			request.putHeader("BGBS", threadMessage.getStringData1());
			request.putHeader("JCLX", threadMessage.getStringData2());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// No headers; the request carries only what the constructor takes from the message.
		case i_getBodyParts: {
			// 获取身体部位
			request = new HttpRequest(threadMessage);
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slots 1 to 3 become ID, SEX and AGE, then paging is appended the same way as in
		// i_getMyMedicalRecords.
		case i_getSymptom: {
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			request.putHeader("SEX", threadMessage.getStringData2());
			request.putHeader("AGE", threadMessage.getStringData3());
			// A null state drops both paging headers; the three slot headers above are still sent.
			PagingState pageState = PagingStateHolder.getState();
			if (pageState != null) {
				request.putHeader("PAGE_INDEX", pageState.getSequence() + "");
				request.putHeader("PAGE_SIZE", pageState.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// This case and the four after it each send only slot 1 as ID.
		case i_getQuestion: {
			// 获取问题列表
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getSelect: {
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getDiseaseByBigId: {
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getDiseaseBySmallId: {
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getDiseaseDetail: {
			// 获取病症详情
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		
		// This case and the next send the same LS_KSMC header from slot 1; only the operate code
		// carried by the message tells them apart.
		case i_getOnekeyYuYue: {
			// 居民一键预约
			request = new HttpRequest(threadMessage);
			request.putHeader("LS_KSMC", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getKSIDByKSMC: {
			// 根据科室名称获取科室ID
			request = new HttpRequest(threadMessage);
			request.putHeader("LS_KSMC", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		
		// The patient number is read from HospitalDataStore, not from the message, so a patient
		// must be stored first.
		case i_getUserXFJL: {
			request = new HttpRequest(threadMessage);
			// getBRBH is called directly on getPatient(), so a null patient makes this line throw
			// NullPointerException.
			request.putHeader("BRBH", HospitalDataStore.getPatient().getBRBH());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// No headers; the request carries only what the constructor takes from the message.
		case i_getChatDepartment: {
			// 获取所有科室信息
			request = new HttpRequest(threadMessage);
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 is sent as BMID.
		case i_getChatDoctor: {
			// 根据科室获取医生
			request = new HttpRequest(threadMessage);
			request.putHeader("BMID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Chat records use a fixed page instead of PagingStateHolder.
		case i_getChatRecord: {
			request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", threadMessage.getStringData1());
			// Page 1 with a page size of 10000 asks for the whole record list in one request,
			// whatever paging state other screens have set.
			request.putHeader("PAGE_INDEX","1");
			request.putHeader("PAGE_SIZE","10000");
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// The patient-info factory builder also serves i_getPatientInfo and
		// i_getJoinGroupApplylist.
		case i_getJKZSList: {
			request = RequestFactory.buildPatientInfoRequest(threadMessage);
			break;
		}
		case i_getDoctorIsYYGT: {
			request = RequestFactory.buildDrugRecordRequest(threadMessage);
			break;
		}
		// Slot 1 becomes BRBH and slot 2 becomes SCCKSJ.
		case i_getYHYList: {
			request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", threadMessage.getStringData1());
			request.putHeader("SCCKSJ", threadMessage.getStringData2());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getPatientInfo: {
			// 获取用户信息
			request = RequestFactory.buildPatientInfoRequest(threadMessage);
			break;
		}
		// Slot 1 is the patient number and slot 2 the nickname sent as NC.
		case i_setNickName: {
			// 设置昵称
			request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", threadMessage.getStringData1());
			request.putHeader("NC", threadMessage.getStringData2());
			request.setRequestKey(request.getRequestKey());
			break;
		}	
		// Slot order here is ID, BRBH, State; the next case reads BRBH from slot 1 and ID from
		// slot 2, so callers of the two codes must fill slots differently.
		case i_setPBAPP: {
			// 同意或拒绝病人好友申请
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			request.putHeader("BRBH", threadMessage.getStringData2());
			request.putHeader("State", threadMessage.getStringData3());
			request.setRequestKey(request.getRequestKey());
			break;
		}	
		// Same three headers as i_setPBAPP but with slots 1 and 2 swapped.
		case i_setExitPatientFriends: {
			request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", threadMessage.getStringData1());
			request.putHeader("ID", threadMessage.getStringData2());
			request.putHeader("State", threadMessage.getStringData3());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Built by the shared patient-info factory builder.
		case i_getJoinGroupApplylist: {
			// 获取加入讨论组申请列表
			request = RequestFactory.buildPatientInfoRequest(threadMessage);
			break;
		}
		// Slot order BRBH, ID, State, matching i_setExitPatientFriends rather than i_setPBAPP.
		case i_setJoinGroupApplyState: {
			// 加入讨论组申请处理
			request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", threadMessage.getStringData1());
			request.putHeader("ID", threadMessage.getStringData2());
			request.putHeader("State", threadMessage.getStringData3());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 is sent as BMID.
		case i_getPatientFriendsByDep: {
			// 获取患者列表根据科室
			request = new HttpRequest(threadMessage);
			request.putHeader("BMID", threadMessage.getStringData1());  
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// This case and the next both send slot 1 as HZ; only the operate code separates patient
		// search from doctor search.
		case i_getSearchPatientFriends: {
			// 搜索所有病人
			request = new HttpRequest(threadMessage);
			request.putHeader("HZ", threadMessage.getStringData1());  
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getDoctorListByHZ: {
			// 获取医生信息
			request = new HttpRequest(threadMessage);
			request.putHeader("HZ", threadMessage.getStringData1());  
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 becomes BRBH and slot 2 becomes ID.
		case i_setApplyJoinGroup: {
			// 申请加入讨论组
			request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", threadMessage.getStringData1()); 
			request.putHeader("ID", threadMessage.getStringData2());  
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Three slots give ZSBH, ZT and NR, while BRBH comes from the stored patient, so this also
		// fails with NullPointerException if no patient is stored.
		case i_setAddJKZS: {
			request = new HttpRequest(threadMessage);
			request.putHeader("ZSBH", threadMessage.getStringData1()); 
			request.putHeader("ZT", threadMessage.getStringData2());  
			request.putHeader("NR", threadMessage.getStringData3());  
			request.putHeader("BRBH", HospitalDataStore.getPatient().getBRBH());  
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Only ZSBH from slot 1 is sent.
		case i_setDelJKZS: {
			request = new HttpRequest(threadMessage);
			request.putHeader("ZSBH", threadMessage.getStringData1()); 
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 becomes BRBH and slot 2 becomes JLID.
		case i_getHistoryMessage: {
			// 获取历史信息
			request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", threadMessage.getStringData1()); 
			request.putHeader("JLID", threadMessage.getStringData2());  
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 becomes HYHID and slot 2 becomes SCCKSJ; the next case adds BRBH from slot 3.
		case i_getQLMessage: {
			request = new HttpRequest(threadMessage);
			request.putHeader("HYHID", threadMessage.getStringData1()); 
			request.putHeader("SCCKSJ", threadMessage.getStringData2());  
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Same first two slots as i_getQLMessage, plus BRBH from slot 3.
		case i_getPrivateMessage: {
			// 获取个人留言信息
			request = new HttpRequest(threadMessage);
			request.putHeader("HYHID", threadMessage.getStringData1()); 
			request.putHeader("SCCKSJ", threadMessage.getStringData2());  
			request.putHeader("BRBH", threadMessage.getStringData3()); 
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 4 is sent as BT here, while i_setMessage sends slot 4 as JLID; the first three
		// slots match between the two.
		case i_addChatRecord: {
			request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", threadMessage.getStringData1()); 
			request.putHeader("NR", threadMessage.getStringData2());  
			request.putHeader("YSYHID", threadMessage.getStringData3());  
			request.putHeader("BT", threadMessage.getStringData4());  
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slots 1 to 3 become BRBH, JLID and HFSJ.
		case i_getNewMessage: {
			//根据最新取的时间
			request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", threadMessage.getStringData1()); 
			request.putHeader("JLID", threadMessage.getStringData2());  
			request.putHeader("HFSJ", threadMessage.getStringData3());  
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot order BRBH, NR, YSYHID, JLID.
		case i_setMessage: {
			// 发送留言
			request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", threadMessage.getStringData1()); 
			request.putHeader("NR", threadMessage.getStringData2());  
			request.putHeader("YSYHID", threadMessage.getStringData3());  
			request.putHeader("JLID", threadMessage.getStringData4());  
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 becomes BRBH and slot 2 becomes JLSJ.
		case i_getNewChatRecord: {
			// 获取消息信息
			request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", threadMessage.getStringData1()); 
			request.putHeader("JLSJ", threadMessage.getStringData2());  
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// No headers; the request carries only what the constructor takes from the message.
		case i_getDetailData: {
			request = new HttpRequest(threadMessage);
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getHealthClassData: {
			// 获取健康信息分类
			request = new HttpRequest(threadMessage);
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 becomes DM, then the page is appended only when shared paging state exists.
		case i_getHealthSpecialData: {
			// 获取健康专科信息
			request = new HttpRequest(threadMessage);
			request.putHeader("DM", threadMessage.getStringData1());  
			// The page that LX_HealthZXSpecialActivity put into the shared state before sending
			PagingState state = PagingStateHolder.getState();
			if(state != null){
				request.putHeader("PAGE_INDEX", state.getSequence() + "");
				request.putHeader("PAGE_SIZE", state.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Only slot 1 is sent, with no paging.
		case i_getHealthNewsData: {
			// 获取健康新闻信息
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());  //类别编号
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getHealthDrugClassData: {
			// 获取健康用药分类信息
			request = new HttpRequest(threadMessage);
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getHealthFirstaidMainData: {
			// 获取健康急救分类主信息
			request = new HttpRequest(threadMessage);
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Paging follows the same null check as the other list cases: state absent, no PAGE_INDEX
		// or PAGE_SIZE.
		case i_getHealthFirstaidClassData: {
			// 获取健康急救分类小信息
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());  //类别编号
			PagingState state = PagingStateHolder.getState();
			if(state != null){
				request.putHeader("PAGE_INDEX", state.getSequence() + "");
				request.putHeader("PAGE_SIZE", state.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Keyword search with optional paging taken from the shared state.
		case i_getFirstaidByCondition: {
			// 获取健康急救信息根据关键字
			request = new HttpRequest(threadMessage);
			request.putHeader("HZ", threadMessage.getStringData1());  //关键字
			PagingState state = PagingStateHolder.getState();
			if (state != null) {
				request.putHeader("PAGE_INDEX", state.getSequence() + "");
				request.putHeader("PAGE_SIZE", state.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getHealthFirstaidClassDetailTextData: {
			// 获取健康急救分类信息展示
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		} 
		// Vaccine search ignores PagingStateHolder and always asks for page 1 with a page size of
		// 500.
		case i_getHealthYimiaoSearch: {
			//根据关键字搜索疫苗信息
			request = new HttpRequest(threadMessage);
			request.putHeader("HZ", threadMessage.getStringData1());  //查询条件关键字
			request.putHeader("PAGE_SIZE", "500");  
			request.putHeader("PAGE_INDEX", "1");  
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getHealthYimiaoAllByDate: {
			//获取全部疫苗信息
			request = new HttpRequest(threadMessage);
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 is sent as DATE with no format check here.
		case i_getHealthYimiaoRecentByDate: {
			//根据时间获取近期内疫苗信息
			request = new HttpRequest(threadMessage);
			request.putHeader("DATE", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getYiMiaoDetail: {
			//根据id获取疫苗信息
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		} 
		// Only paging headers, and only when state exists; with null state no headers are added at
		// all.
		case i_getCommDisease: {
			//获取常见疾病
			request = new HttpRequest(threadMessage);
			PagingState state = PagingStateHolder.getState();
			if(state != null){
				request.putHeader("PAGE_INDEX", state.getSequence() + "");
				request.putHeader("PAGE_SIZE", state.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		} 
		// Slot 1 is sent as ID, plus optional paging.
		case i_getDiseaseByBodyPart: {
			//根据身体部位获取疾病
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			PagingState state = PagingStateHolder.getState();
			if(state != null){
				request.putHeader("PAGE_INDEX", state.getSequence() + "");
				request.putHeader("PAGE_SIZE", state.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		} 
		
		// No headers; the request carries only what the constructor takes from the message.
		case i_getDiseaseByAlphabet: {
			//按字母获取疾病
			request = new HttpRequest(threadMessage);
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// This code and i_getHealthDrugByRecsue share the drug-list factory builder.
		case i_getHealthDrugByComm: {
			request = RequestFactory.buildDrugListRequest(threadMessage);
			break;
		}
		case i_getHealthDrugByRecsue: {
			request = RequestFactory.buildDrugListRequest(threadMessage);
			break;
		}
		// Keyword from slot 1 plus optional paging, built inline rather than through the drug-list
		// builder.
		case i_getHealthDrugByqiangjiu: {
			request = new HttpRequest(threadMessage);
			request.putHeader("HZ",  threadMessage.getStringData1());
			PagingState state = PagingStateHolder.getState();
			if(state != null){
				request.putHeader("PAGE_INDEX", state.getSequence() + "");
				request.putHeader("PAGE_SIZE", state.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		} 
		// Same header layout as i_getHealthDrugByqiangjiu, distinguished only by the operate code.
		case i_getDrugByCondition: {
			// 获取健康用药信息根据关键字
			request = new HttpRequest(threadMessage);
			request.putHeader("HZ", threadMessage.getStringData1());  //关键字
			PagingState state = PagingStateHolder.getState();
			if (state != null) {
				request.putHeader("PAGE_INDEX", state.getSequence() + "");
				request.putHeader("PAGE_SIZE", state.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getHealthDrugDetail: {
			// 获取健康用药信息展示
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// First-level classes are paged; the second-level case below sends ID only.
		case i_getHealthDrugFirstClassData: {
			// 获取健康用药信息一级分类
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());  //类别编号
			PagingState state = PagingStateHolder.getState();
			if(state != null){
				request.putHeader("PAGE_INDEX", state.getSequence() + "");
				request.putHeader("PAGE_SIZE", state.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getHealthDrugSecondClassData: {
			// 获取健康用药信息二级分类
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());  //类别编号
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Only optional paging headers are sent; no slot is read.
		case i_getHealthDrugInstrction: {
			// 获取健康用药说明书
			request = new HttpRequest(threadMessage); 
			PagingState state = PagingStateHolder.getState();
			if(state != null){
				request.putHeader("PAGE_INDEX", state.getSequence() + "");
				request.putHeader("PAGE_SIZE", state.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		}
		
		case i_getHealthDrugInstrctionDetail: {
			// 获取健康用药说明书详情信息
			request = new HttpRequest(threadMessage); 
			request.putHeader("ID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// No headers; the request carries only what the constructor takes from the message.
		case i_getHealthReport: {
			// 获取体检报告
			request = new HttpRequest(threadMessage);
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// This case and the four list cases that follow, except the detail case, send one slot
		// plus optional paging in the same way.
		case i_getHealthReportCheck: {
			//体检类型
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			PagingState state = PagingStateHolder.getState();
			if (state != null) {
				request.putHeader("PAGE_INDEX", state.getSequence() + "");
				request.putHeader("PAGE_SIZE", state.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getReportdByCondition: {
			//关键字查询体检报告
			request = new HttpRequest(threadMessage);
			request.putHeader("HZ", threadMessage.getStringData1());
			PagingState state = PagingStateHolder.getState();
			if (state != null) {
				request.putHeader("PAGE_INDEX", state.getSequence() + "");
				request.putHeader("PAGE_SIZE", state.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getHealthReportCheckTest: {
			//检验项目
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			PagingState state = PagingStateHolder.getState();
			if (state != null) {
				request.putHeader("PAGE_INDEX", state.getSequence() + "");
				request.putHeader("PAGE_SIZE", state.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Detail lookup sends ID only, with no paging.
		case i_getHealthReportDetail: {
			//检验项目详情
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getBigDepartment: {
			// 获取健康大科室
			request = new HttpRequest(threadMessage);
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getSmallDepartment: {
			// 获取健康小科室
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());  //类别编号
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getDiseaseByDepartment: {
			//科室病种
			request = new HttpRequest(threadMessage);
			request.putHeader("ID", threadMessage.getStringData1());
			PagingState state = PagingStateHolder.getState();
			if (state != null) {
				request.putHeader("PAGE_INDEX", state.getSequence() + "");
				request.putHeader("PAGE_SIZE", state.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getDiseaseByCondition: {
			//获取症状或者病种关键字
			request = new HttpRequest(threadMessage);
			request.putHeader("HZ", threadMessage.getStringData1());
			PagingState state = PagingStateHolder.getState();
			if (state != null) {
				request.putHeader("PAGE_INDEX", state.getSequence() + "");
				request.putHeader("PAGE_SIZE", state.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 is sent as BRBH.
		case i_getQiandao: {
			//居民签到
			request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 is sent as LXFS here, while i_getActivity reads LXFS from slot 2.
		case i_getAdviceList: {
			//意见建议列表
			request = new HttpRequest(threadMessage);
			request.putHeader("LXFS", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// The slots are read in reverse of their header order: slot 2 becomes LXFS and slot 1
		// becomes FKNR.
		case i_getActivity: {
			//提交反馈
			request = new HttpRequest(threadMessage);
			request.putHeader("LXFS", threadMessage.getStringData2());
			request.putHeader("FKNR", threadMessage.getStringData1());
			// BBH is the version name reported by CommonUtils at send time, not a value from the
			// message.
			request.putHeader("BBH", CommonUtils.getAppVersionName());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 becomes LS_BRXM and slot 2 becomes LS_SJH.
		case i_getPatientByName: {
			//根据姓名和手机号查询病人
			request = new HttpRequest(threadMessage);
			request.putHeader("LS_BRXM", threadMessage.getStringData1());
			request.putHeader("LS_SJH", threadMessage.getStringData2());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 is sent as LS_BRBH.
		case i_getQiandaoById: {
			request = new HttpRequest(threadMessage);
			request.putHeader("LS_BRBH", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 is sent as JCH.
		case i_getQiandaoSpecial: { 
			request = new HttpRequest(threadMessage);
			request.putHeader("JCH", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Sends FZYYID only; the no-card case further down adds BRBH from slot 2.
		case i_getQiandaoDetail_SignInCard: {
			// 带卡挂号接口
			request = new HttpRequest(threadMessage);
			request.putHeader("FZYYID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 is sent as PHONE.
		case i_getQiandaoDetail_GetBrbhByPhone: {
			// 根据手机号获取病历号
			request = new HttpRequest(threadMessage);
			request.putHeader("PHONE", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// This case and i_getKeshiDynamic build the same paging-only request and differ only by
		// operate code.
		case i_getHospitalDynamic: {
			// 医院动态
			request = new HttpRequest(threadMessage);  
			PagingState state = PagingStateHolder.getState();
			if(state != null){
				request.putHeader("PAGE_INDEX", state.getSequence() + "");
				request.putHeader("PAGE_SIZE", state.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		}
		case i_getKeshiDynamic: {
			// 科室动态
			request = new HttpRequest(threadMessage);
			PagingState state = PagingStateHolder.getState();
			if(state != null){
				request.putHeader("PAGE_INDEX", state.getSequence() + "");
				request.putHeader("PAGE_SIZE", state.getPageSize() + "");
			}
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot 1 becomes FZYYID and slot 2 becomes BRBH.
		case i_getQiandaoDetail_SignInNoCard: {
			// 不带卡挂号接口
			request = new HttpRequest(threadMessage);
			request.putHeader("FZYYID", threadMessage.getStringData1());
			request.putHeader("BRBH", threadMessage.getStringData2());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// The inpatient factory builder also serves i_getPatientDevices.
		case i_getZYJL: {
			request = RequestFactory.buildInpatientRequest(threadMessage);
			break;
		}
		// Slots 1 to 3 become ZYID, KSSJ and JSSJ, passed as the strings the caller formatted.
		case i_getInpatientCostDetails: {
		    //住院费用接口
			request = new HttpRequest(threadMessage);
			request.putHeader("ZYID", threadMessage.getStringData1());//住院id
			request.putHeader("KSSJ", threadMessage.getStringData2());//开始时间
			request.putHeader("JSSJ", threadMessage.getStringData3());//结束时间
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Only ZYID from slot 1 is sent.
		case i_getInpatientPaymentDetails: {
		    //住院缴费详情
			request = new HttpRequest(threadMessage);
			request.putHeader("ZYID", threadMessage.getStringData1());//住院id
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// The patient number comes from HospitalDataStore, so a stored patient is needed, and YHID
		// is always sent blank.
		case i_getDevicesUserInfo: {
			//获取设备用户信息
			request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", HospitalDataStore.getPatient().getBRBH());
			request.putHeader("YHID", "");
			request.setRequestKey(request.getRequestKey());
			break ;
		}
		// Built by the shared inpatient factory builder.
		case i_getPatientDevices:{
			//获取设备用户和设备的对应关系
			request = RequestFactory.buildInpatientRequest(threadMessage);
			break;
		}
		// Only SBID from slot 1 is sent.
		case i_getSBZLBySBID:{
			//根据设备ID获取设备资料
			request = new HttpRequest(threadMessage);
			request.putHeader("SBID", threadMessage.getStringData1());//设备ID
			request.setRequestKey(request.getRequestKey());
			break ;
		}
		// Slot 1 becomes SBID and slot 2 becomes SBZLID.
		case i_getDeviceInfo:{
			//根据设备ID和设备资料ID获取设备资料
			request = new HttpRequest(threadMessage);
			request.putHeader("SBID", threadMessage.getStringData1());
			request.putHeader("SBZLID", threadMessage.getStringData2());
			request.setRequestKey(request.getRequestKey());
			break ;
		}
		// BRBH from slot 1 and CURRENT_BRBH from the stored patient are separate values, so the
		// two patient numbers may differ in one request.
		case i_getBindDevice:{
			//绑定设备
			request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", threadMessage.getStringData1());
			request.putHeader("SBID", threadMessage.getStringData2());
			request.putHeader("YHXH", threadMessage.getStringData3());
			request.putHeader("YHMC", threadMessage.getStringData4());
			request.putHeader("SBZLID", threadMessage.getStringData5());
			request.putHeader("CURRENT_BRBH", HospitalDataStore.getPatient().getBRBH());
			request.setRequestKey(request.getRequestKey());
			break ;
		}
		// The source patient comes from the store and the target patient from slot 2, sent as
		// DIVERT_BRBH.
		case i_getDivertDevice:{
			//转移设备
			request = new HttpRequest(threadMessage);
			request.putHeader("CURRENT_BRBH", HospitalDataStore.getPatient().getBRBH());
			request.putHeader("SBLBID", threadMessage.getStringData1());
			request.putHeader("DIVERT_BRBH", threadMessage.getStringData2());
			request.setRequestKey(request.getRequestKey());
			break ;
		}
		// The patient number is taken from the store, not from the message.
		case i_getMyDeliveryAddress:{//我的配送地址接口
		    request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", HospitalDataStore.getPatient().getBRBH());
			request.setRequestKey(request.getRequestKey());
			break;
		}
		// Slot order BRBH, SHRXM, LXDZ, LXDH.
		case i_getAddAddress:{
			request = new HttpRequest(threadMessage);
			request.putHeader("BRBH", threadMessage.getStringData1());
			request.putHeader("SHRXM", threadMessage.getStringData2());   
			request.putHeader("LXDZ", threadMessage.getStringData3());
			request.putHeader("LXDH", threadMessage.getStringData4());
			request.setRequestKey(request.getRequestKey());
			break ;
		}
		// Only JLID from slot 1 is sent.
		case i_getDeletAddress:{
			request = new HttpRequest(threadMessage);
			request.putHeader("JLID", threadMessage.getStringData1());
			request.setRequestKey(request.getRequestKey());
			break ;
		}
		// Editing reads JLID from slot 4 and the address fields from slots 1 to 3, while adding
		// reads BRBH from slot 1; the two screens fill slots differently.
		case i_getEditAddress:{
			request = new HttpRequest(threadMessage);
			request.putHeader("SHRXM", threadMessage.getStringData1());
			request.putHeader("LXDZ", threadMessage.getStringData2());   
			request.putHeader("LXDH", threadMessage.getStringData3());
			request.putHeader("JLID", threadMessage.getStringData4());
			request.setRequestKey(request.getRequestKey());
			break ;
		}
		// Codes without a case keep the HttpRequest built without the message, which carries no
		// headers and no request key.
		default:
			break;
		}
		// Returns whatever the chosen branch assigned; factory-built requests are returned as the
		// factory gave them, with no further header added here.
		return request;
	}
}
