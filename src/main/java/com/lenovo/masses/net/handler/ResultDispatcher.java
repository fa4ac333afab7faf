/*
 * Routes each finished HTTP response to code that parses its text and stores the result in static
 * holders, choosing the branch by the OperateCode carried on the response's thread message. Most
 * branches parse with ResponseParser or a fresh Gson instance and hand the result to one setter.
 * Others pull tagged values out of XML-like text, delegate to ResultHandler, save the raw text to
 * preferences, or start an SQLAsyncTask for database writes. The stores are shared static state,
 * so every response replaces what an earlier response put in the same slot, and many codes share
 * slots.
 */
package com.lenovo.masses.net.handler;

import com.google.gson.Gson;
import com.lenovo.masses.data.AdviceStore;
import com.lenovo.masses.data.AppDataStore;
import com.lenovo.masses.data.ChatDataHolder;
import com.lenovo.masses.data.ChatStore;
import com.lenovo.masses.data.ConsumptionHolder;
import com.lenovo.masses.data.DataHolder;
import com.lenovo.masses.data.DetailCache;
import com.lenovo.masses.data.DeviceStore;
import com.lenovo.masses.data.DiagnosisCache;
import com.lenovo.masses.data.DoctorListStore;
import com.lenovo.masses.data.FirstAidStore;
import com.lenovo.masses.data.HealthClassDataHolder;
import com.lenovo.masses.data.HealthDataStore;
import com.lenovo.masses.data.HealthNewsCache;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.MedicalRecordsCache;
import com.lenovo.masses.data.PagingState;
import com.lenovo.masses.data.CheckInCache;
import com.lenovo.masses.data.RegionHolder;
import com.lenovo.masses.data.ReportStore;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.domain.BigDepartment;
import com.lenovo.masses.domain.ChatDepartment;
import com.lenovo.masses.domain.ChatMessage;
import com.lenovo.masses.domain.CheckDetail;
import com.lenovo.masses.domain.DoctorArrange;
import com.lenovo.masses.domain.HealthDrugClassPage;
import com.lenovo.masses.domain.HealthDrugInstrction;
import com.lenovo.masses.domain.MainAd;
import com.lenovo.masses.domain.MassesSetting;
import com.lenovo.masses.domain.MyRecords;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.domain.PatientFriends;
import com.lenovo.masses.domain.Qiandao;
import com.lenovo.masses.domain.ResultData;
import com.lenovo.masses.domain.SmallDepartment;
import com.lenovo.masses.domain.Surgery;
import com.lenovo.masses.domain.Symptom;
import com.lenovo.masses.domain.TejianDetail;
import com.lenovo.masses.net.HttpReturnMessage;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.sqlite.SQLAsyncTask;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * 用于处理请求返回结果
 */
public final class ResultDispatcher {

	/**
	 * Runs the single branch for the message's operate code and returns once the parsed value is
	 * stored, the handler call returns or the background task is started. It returns nothing, so
	 * callers read results from the stores afterwards. Exceptions from parsing or number
	 * conversion are not caught here and reach the caller.
	 */
	public static void dispatch(HttpReturnMessage msg){
		OperateCode operate = msg.getThreadMessage().getOperateCode();
		// The switch has no default branch, so an operate code not listed below leaves every store
		// untouched. A null operate code throws NullPointerException here, because switching on a
		// null enum does that.
		switch(operate){ // 请求类型
		case i_UserLogin:
			// Writes the same UserSession user slot as the i_getDetailData branch, so whichever of
			// the two responses arrives last decides the stored user.
			UserSession.setUser(ResponseParser.parseUser(msg.getResultContent()));
			break;
		case i_getUser:
			// Delegated whole to ResultHandler.handleResult, like i_SetPeople below. Nothing is
			// parsed in this method for either code.
			ResultHandler.handleResult(msg);
			break;
		case i_getSetting:
			String settingsText = msg.getResultContent();
			// Each branch that uses Gson builds a new instance, so no parser state carries from
			// one response to the next. The settings object replaces any earlier one.
			MassesSetting settings = new Gson().fromJson(settingsText, MassesSetting.class);
			UserSession.setSettings(settings);
			break;
		case i_SetPeople:
			ResultHandler.handleResult(msg);
			break;
		case i_UpdateURL:
			String xmlContext = msg.getResultContent();
			// Three tagged values are cut out of the same response text and stored in RegionHolder
			// as the names stand: VersionCode goes to setCityId, DownloadUrl to setCityName,
			// UpdateType to setHospitalId. For text holding <VersionCode>12</VersionCode>, the
			// city id becomes 12.
			String temp = CommonUtils.substringBetween(
					xmlContext, "<VersionCode>", "</VersionCode>");
			// A value that CommonUtils.isBlank reports as blank is stored as 0. Any other text
			// goes to Integer.valueOf, which throws NumberFormatException for non-digit text such
			// as "1.2", and that exception leaves dispatch before later fields are set.
			RegionHolder.setCityId(CommonUtils.isBlank(temp) ? 0 : Integer.valueOf(temp));
			temp = CommonUtils.substringBetween(
					xmlContext, "<DownloadUrl>", "</DownloadUrl>");
			// The download value is stored as extracted, with no blank check, unlike the two
			// numeric fields.
			RegionHolder.setCityName(temp);
			temp = CommonUtils.substringBetween(
					xmlContext, "<UpdateType>", "</UpdateType>");
			RegionHolder.setHospitalId(CommonUtils.isBlank(temp) ? 0 : Integer.valueOf(temp));

			// The intro is looked up last because xmlContext is overwritten from here on and the
			// earlier tag extractions need the full text. If the tag is missing, or its content is
			// blank, the stored text is "无". Otherwise each "|" becomes a line break, so "a|b" is
			// stored as "a" and "b" on two lines.
			if (xmlContext.indexOf("<AppIntro>") >= 0) {
				xmlContext = CommonUtils.substringBetween(xmlContext, "<AppIntro>", "</AppIntro>");
				if (CommonUtils.isBlank(xmlContext)) {
					xmlContext = "无";
				} else {
					xmlContext = xmlContext.replace("|", "\n");
				}
			} else {
				xmlContext = "无";
			}
			RegionHolder.setHospitalName(xmlContext);
			break;
		case i_getDepartmentClass:
			String bigDepartmentsText = msg.getResultContent();
			// Gson fills the BigDepartment wrapper and only its getResult() value is stored. The
			// small-department branch below does the same with its own wrapper type and slot.
			HospitalDataStore.setBigDepartments(new Gson().fromJson(bigDepartmentsText, BigDepartment.class).getResult());
			break;
		case i_getSmallDepartmentClass:
			String smallDepartmentsText = msg.getResultContent();
			HospitalDataStore.setSmallDepartments(new Gson().fromJson(smallDepartmentsText, SmallDepartment.class).getResult());
			break;
		case i_getDepartmentArrange:
			// Shares the department-arrange slot with i_getZBDoctorlist, so the later of the two
			// responses wins.
			HospitalDataStore.setDepartmentArrange(ResponseParser.parseDepartmentArrange(msg.getResultContent()));
			break;
		case i_getZBDoctorlist:
			// replaceAll treats "Data" as a regex and replaces every occurrence, including any
			// inside values, so the text fits the parser used for i_getDepartmentArrange. For
			// example {"Data":[...]} becomes {"result":[...]}.
			String content = msg.getResultContent().replaceAll("Data", "result");
			HospitalDataStore.setDepartmentArrange(ResponseParser.parseDepartmentArrange(content));
			break;
		case i_getDoctorArrange:
			String doctorArrangeText = msg.getResultContent();
			DoctorArrange doctorArrange = new Gson().fromJson(doctorArrangeText, DoctorArrange.class);
			HospitalDataStore.setDoctorArrange(doctorArrange);
			break;
		case i_getDirectYuYueSubmit:
			// Direct appointment results have their own slot, separate from the login appointment
			// result stored by i_getLoginYuYueSubmit.
			HospitalDataStore.setDirectAppointmentResult(ResponseParser.parseYuYueDirectSubmitResult(msg.getResultContent()));
			break;
		case i_getYanZhengMaResult: {
			// The boolean parsed from the verification-code response is stored as the auto-login
			// flag.
			UserSession.setAutoLogin(ResponseParser.parseBooleanResult(msg.getResultContent()));
			break;
		}
		case i_getPatientListByPhone: { // 以手机号获取用户
			String patientListText = msg.getResultContent();
			Patient patient = ResponseParser.parsePatient(patientListText);
			// The raw text is saved under "Patient_list" only when a patient parses. On failure
			// the session patient is cleared but any earlier saved text stays in preferences. The
			// explicit null cast fixes which setPatient signature receives the null.
			if (patient != null) {
				CommonUtils.putPref("Patient_list", patientListText);
				UserSession.setPatient(patient);
			} else {
				UserSession.setPatient((Patient) null);
			}
			break;
		}
		case i_getPatient: {
			String patientText = msg.getResultContent();
			Patient patient = ResponseParser.parseResultPatient(patientText);
			if (patient != null) {
				// Mirrors the branch above but uses a different key, "LoginInfo", and writes the
				// patient to HospitalDataStore instead of UserSession.
				CommonUtils.putPref("LoginInfo", patientText);
				HospitalDataStore.setPatient(patient);
			} else {
				HospitalDataStore.setPatient((Patient) null);
			}
			break;
		}
		case i_setYMID: {
			String resultDataText = msg.getResultContent();
			ResultData resultData = new Gson().fromJson(resultDataText, ResultData.class);
			UserSession.setResultData(resultData);
			break;
		}
		case i_getYMID:
			// The parsed YMID value is stored as UserSession's last message.
			UserSession.setLastMessage(ResponseParser.parseYmid(msg.getResultContent()));
			break;
		case i_getLoginYuYueSubmit: {
			HospitalDataStore.setLoginAppointmentResult(ResponseParser.parseYuYueLoginSubmitResult(msg.getResultContent()));
			break;
		}
		case i_getPBYYPD: {
			String queueListText = msg.getResultContent();
			// From here the hospital branches follow one pattern: the response text goes to one
			// ResponseParser method and the result goes to one HospitalDataStore setter.
			HospitalDataStore.setOutpatientQueues(ResponseParser.parseMZQueueList(queueListText));
			break;
		}
		case i_getSSSBQ: {
			String infectDiseaseText = msg.getResultContent();
			HospitalDataStore.setEndemics(ResponseParser.parseEndemicList(infectDiseaseText));
			break;
		}
		case i_getMessCost: {
			String messCostText = msg.getResultContent();
			HospitalDataStore.setMessCosts(ResponseParser.parseMessCostList(messCostText));
			break;
		}
		case i_getzyd:
			String inHospitalText = msg.getResultContent();
			HospitalDataStore.setInHospital(ResponseParser.parseInHospital(inHospitalText));
			break;
		case i_getSSSByBRBH:
			String surgeryArrangeText = msg.getResultContent();
			// Only the first surgery in the parsed list is kept. An empty list stores null.
			List<?> surgeryList = ResponseParser.parseSurgeryList(surgeryArrangeText);
			Surgery surgeryA = surgeryList.isEmpty() ? null : (Surgery) surgeryList.get(0);
			HospitalDataStore.setSurgery(surgeryA);
			break;
		case i_getSSSByBQID:
			String surgeryArrangeText1 = msg.getResultContent();
			// Unlike i_getSSSByBRBH, which keeps only the first surgery, this branch stores the
			// whole parsed list in a separate slot.
			HospitalDataStore.setSurgeries(ResponseParser.parseSurgeryList(surgeryArrangeText1));
			break;

		case i_getDoctorSearch:
			String doctorSearchListText = msg.getResultContent();
			HospitalDataStore.setDoctorSearchResults(ResponseParser.parseDoctorSearchList(doctorSearchListText));
			break;

		case i_getDoctorArrangeByDay:
			String doctorArrangeText2 = msg.getResultContent();
			HospitalDataStore.setDoctorArrangesByDay(ResponseParser.parseDoctorArrangeByDayList(doctorArrangeText2));
			break;

		case i_getDoctorIntroduction:
			String doctorIntroductionText2 = msg.getResultContent();
			HospitalDataStore.setDoctorIntroduction(ResponseParser.parseDoctorIntroduction(doctorIntroductionText2));
			break;

		case i_getHistoryYuYuebyDirect:
			String appointmentHistoryText = msg.getResultContent();
			// Both appointment-history codes, direct and by login, use the same parser and slot,
			// so the later response replaces the earlier one.
			HospitalDataStore.setAppointmentHistory(ResponseParser.parseHistoryYuYueList(appointmentHistoryText));
			break;
		case i_getHistoryYuYuebyLogin:
			String appointmentHistoryText1 = msg.getResultContent();
			HospitalDataStore.setAppointmentHistory(ResponseParser.parseHistoryYuYueList(appointmentHistoryText1));
			break;

		case i_getCancelYuYue:
			String cancelYuyueText = msg.getResultContent();
			// The outcome of a cancellation is stored as the shared submit result.
			HospitalDataStore.setSubmitResult(ResponseParser.parseSubmitResult(cancelYuyueText));
			break;

		case i_getMyMedicalRecords:
			String myMedicalRecordsText = msg.getResultContent();
			MyRecords myRecords = new Gson().fromJson(myMedicalRecordsText, MyRecords.class);
			// The whole records object from Gson replaces the cached records.
			MedicalRecordsCache.setRecords(myRecords);
			break;

		case i_getMyRecordsAssay:
			String myAssayListText = msg.getResultContent();
			MedicalRecordsCache.setAssays(ResponseParser.parseMyRecordsAssayList(myAssayListText));
			break;

		case i_geMyRecordsAssayDetail:
			String myAssayListText2 = msg.getResultContent();
			// The assay-detail code parses with the list parser and writes the same assay slot as
			// i_getMyRecordsAssay, so a detail response replaces the stored list.
			MedicalRecordsCache.setAssays(ResponseParser.parseMyRecordsAssayList(myAssayListText2));
			break;

		case i_getMyRecordsCheck:
			String myCheckListText = msg.getResultContent();
			MedicalRecordsCache.setChecks(ResponseParser.parseMyRecordsCheckList(myCheckListText));
			break;

		case i_getMyRecordsCheckDetail:
			String checkDetailText = msg.getResultContent();
			CheckDetail detail = new Gson().fromJson(checkDetailText, CheckDetail.class);
			MedicalRecordsCache.setCheckDetail(detail);
			break;

		case i_getMyRecordsDrug:
			String myDrugsListText = msg.getResultContent();
			MedicalRecordsCache.setDrugs(ResponseParser.parseMyRecordsDrugsList(myDrugsListText));
			break;

		case i_getAllReportList:
			String allReportListText = msg.getResultContent();
			// All reports and filtered reports are kept in separate ReportStore slots.
			ReportStore.setAllReports(ResponseParser.parseAllReportList(allReportListText));
			break;

		case i_getReportList:
			String reportListText = msg.getResultContent();
			ReportStore.setReports(ResponseParser.parseReportList(reportListText));
			break;

		case i_getXWGG:
			String mainAdText = msg.getResultContent();

			List<MainAd> mainAds = ResponseParser.parseMainAdList(mainAdText);

			// The ads are stored, and the raw text saved under the key "i_getXWGG", only when
			// parsing gives a non-null list. A null parse leaves both the earlier ads and the
			// saved text in place.
			if (mainAds != null) {
				UserSession.setMainAds(mainAds);
				CommonUtils.putPref(OperateCode.i_getXWGG.name(), mainAdText);
			}
			break;

		case i_getReportDetail:
			String reportDetailListText = msg.getResultContent();
			ReportStore.setReportDetails(ResponseParser.parseReportDetailList(reportDetailListText));
			break;

		case i_getTejianDetail:
			String tejianDetailText = msg.getResultContent();
			TejianDetail tejianDetail = new Gson().fromJson(tejianDetailText, TejianDetail.class);
			ReportStore.setTejianDetail(tejianDetail);
			break;

		case i_getBodyParts:
			String bodyPartListText = msg.getResultContent();
			// The raw text is saved only when it is not blank, but parsing and storing always run.
			// Blank text therefore still replaces the body parts with whatever the parser returns
			// for it.
			if (!CommonUtils.isBlank(bodyPartListText)) {
				CommonUtils.putPref(OperateCode.i_getBodyParts.name(), bodyPartListText);
			}
			DiagnosisCache.setBodyParts(ResponseParser.parseInteBodyPartList(bodyPartListText));
			break;

		case i_getSymptom:
			String symptomText = msg.getResultContent();
			Symptom symptom = new Gson().fromJson(symptomText, Symptom.class);
			DiagnosisCache.setSymptom(symptom);
			// The raw response text, not the parsed Symptom, goes to PagingState.
			// i_getDiseaseByCondition does the same, so the two share one max-page value.
			PagingState.setMaxPageSize(symptomText);
			break;

		case i_getQuestion:
			String questionListText = msg.getResultContent();
			DiagnosisCache.setQuestions(ResponseParser.parseQuestionList(questionListText));
			break;

		case i_getDiseaseByBigId:
			String diseaseListText = msg.getResultContent();
			// Both disease-by-id codes use the same parser but fill different slots: disease lists
			// for the big id, related diseases for the small id.
			DiagnosisCache.setDiseases(ResponseParser.parseIntelDiseaseList(diseaseListText));
			break;

			case i_getDiseaseBySmallId:
			String relatedDiseaseListText = msg.getResultContent();
			DiagnosisCache.setRelatedDiseases(ResponseParser.parseIntelDiseaseList(relatedDiseaseListText));
			break;

			case i_getDiseaseDetail:
			String diseaseDetailText = msg.getResultContent();
			DiagnosisCache.setDiseaseDetail(ResponseParser.parseDiseaseDetail(diseaseDetailText));
			break;

			case i_getOnekeyYuYue:
			String onekeyAppoinstmentListText = msg.getResultContent();
			DiagnosisCache.setAppointments(ResponseParser.parseOnekeyYuYueList(onekeyAppoinstmentListText));
			break;

		case i_getKSIDByKSMC:
			String resultString = msg.getResultContent();
			// A single string parsed from the response is stored as the DiagnosisCache keyword.
			DiagnosisCache.setKeyword(ResponseParser.parseResultString(resultString));
			break;

			case i_getUserXFJL:
			String consumptionListText = msg.getResultContent();
			ConsumptionHolder.setConsumption(ResponseParser.parseConsumption(consumptionListText));
			break;

			case i_getChatDepartment:
			String chatDepartmentText = msg.getResultContent();
			ChatDepartment department = new Gson().fromJson(chatDepartmentText, ChatDepartment.class);
			ChatStore.setChatDepartment(department);
			break;

			case i_getChatDoctor:
			String chatDoctorListText = msg.getResultContent();
			// Shares the chat-doctor slot with i_getDoctorListByHZ further down.
			ChatStore.setChatDoctors(ResponseParser.parseChatDoctor(chatDoctorListText));
			break;

		case i_getChatRecord:
		case i_getNewChatRecord:
			// Both chat-record codes are passed whole to ResultHandler.handleChatRecords.
			ResultHandler.handleChatRecords(msg);
			break;

		case i_getJKZSList:
			String chatJKZSListText = msg.getResultContent();
			ChatDataHolder.setJkzsList(ResponseParser.parseChatJKZSList(chatJKZSListText));
			break;

			case i_getDoctorIsYYGT:
			String doctorIsAppointmentText = msg.getResultContent();
			// The doctor-appointment response is parsed and stored through the health-special
			// parser and setter, as named.
			AppDataStore.setHealthSpecial(ResponseParser.parseHealthSpecial(doctorIsAppointmentText));
			break;

		case i_getYHYList:
			String patientFriendsListText = msg.getResultContent();
			List<PatientFriends> patientFriendses = ResponseParser.parsePatientFriendsList(patientFriendsListText);
			//存储用户好友列表信息
			if(patientFriendses != null && patientFriendses.size() != 0){
				msg.getThreadMessage().setThread(true);
				new SQLAsyncTask(null, null, patientFriendses, null, msg.getThreadMessage()).execute();
			}else{
				msg.getThreadMessage().setThread(false);
			}
			break;

		case i_getPatientInfo: {
			String patientInfoText = msg.getResultContent();
			ChatDataHolder.setPatientInfo(ResponseParser.parseChatPatientInfo(patientInfoText));
			break;
		}
		case i_setNickName: {
			// Each set-type code here and below passes the message whole to
			// ResultHandler.handleSetOperation. None of them parse or store anything in this
			// method.
			ResultHandler.handleSetOperation(msg);
			break;
		}
		case i_setPBAPP: {
			ResultHandler.handleSetOperation(msg);
			break;
		}
		case i_setExitPatientFriends: {
			ResultHandler.handleSetOperation(msg);
			break;
		}
		case i_getJoinGroupApplylist: {
			String groupApplyListText = msg.getResultContent();
			ChatDataHolder.setGroupApplyList(ResponseParser.parseGroupApplyList(groupApplyListText));
			break;
		}
		case i_setJoinGroupApplyState: {
			ResultHandler.handleSetOperation(msg);
			break;
		}
		case i_getPatientFriendsByDep: {
			// Friends by department and friend search both go to
			// ResultHandler.handlePatientFriends.
			ResultHandler.handlePatientFriends(msg);
			break;
		}
		case i_getSearchPatientFriends: {
			ResultHandler.handlePatientFriends(msg);
			break;
		}
		case i_getDoctorListByHZ: {
			String doctorListText = msg.getResultContent();
			ChatStore.setChatDoctors(ResponseParser.parseChatDoctor(doctorListText));
			break;
		}
		case i_setApplyJoinGroup: {
			ResultHandler.handleSetOperation(msg);
			break;
		}
		case i_setAddJKZS: {
			ResultHandler.handleSetOperation(msg);
			break;
		}
		case i_setDelJKZS:
			ResultHandler.handleSetOperation(msg);
			break;

		case i_getHistoryMessage:
			String historyMessText = msg.getResultContent();
			// Only the getData() list of the parsed wrapper is used. It is saved through the same
			// thread-flag and SQLAsyncTask pattern as the friends list, with messages in the first
			// constructor slot.
			List<ChatMessage> messages = ResponseParser.parseChatMessage(historyMessText).getData();
			//存储历史聊天的数据信息
			if(messages != null && messages.size() != 0){
				msg.getThreadMessage().setThread(true);
				new SQLAsyncTask(messages, null, null, null, msg.getThreadMessage()).execute();
			}else{
				msg.getThreadMessage().setThread(false);
			}
			break;

		case i_getQLMessage:
		case i_getPrivateMessage:
			// Group and private message fetches are both handed to
			// ResultHandler.handleChatMessages.
			ResultHandler.handleChatMessages(msg);
			break;
			
		case i_addChatRecord:
			String returnResultText = msg.getResultContent();
			// Adding a chat record and i_setMessage both store into ChatStore's return result, so
			// the later response replaces the earlier one.
			ChatStore.setReturnResult(ResponseParser.parseReturnResult(returnResultText));
			break;

		case i_getNewMessage:
			String newMessageList = msg.getResultContent();
			// Same save path as history messages. New messages start an SQLAsyncTask only when the
			// list is non-empty, and the thread flag records whether one was started.
			List<ChatMessage> messages2 = ResponseParser.parseChatMessage(newMessageList).getData();
			//存储新的聊天信息
			if(messages2 != null && messages2.size() != 0){
				msg.getThreadMessage().setThread(true);
				new SQLAsyncTask(messages2, null, null, null, msg.getThreadMessage()).execute();
			}else{
				msg.getThreadMessage().setThread(false);
			}
			break;
		case i_setMessage:
			ChatStore.setReturnResult(ResponseParser.parseReturnResult(msg.getResultContent()));
			break;

		case i_getDetailData:
			UserSession.setUser(ResponseParser.parseUser(msg.getResultContent()));
			break;

		case i_getHealthClassData:
			String healthClassListText = msg.getResultContent();

			// As with body parts, the raw text is saved under the enum name only when it is not
			// blank, while the parsed list is always stored.
			if (!CommonUtils.isBlank(healthClassListText)) {
				CommonUtils.putPref(OperateCode.i_getHealthClassData.name(),healthClassListText);
			}

			HealthClassDataHolder.setHealthClassList(ResponseParser.parseHealthZXClassList(healthClassListText));
			break;

			case i_getHealthSpecialData:
			String healthSpecialListText = msg.getResultContent();
			DoctorListStore.setHealthSpecialList(ResponseParser.parseHealthSpecialList(healthSpecialListText));
			break;

			case i_getHealthNewsData:
			String healthNewsListText = msg.getResultContent();
			HealthNewsCache.setHealthNews(ResponseParser.parseHealthNews(healthNewsListText));
			break;

			case i_getHealthDrugClassData:
			String healthDrugClassListText = msg.getResultContent();
			DataHolder.setHealthDrugClasses(ResponseParser.parseHealthDrugClassList(healthDrugClassListText));
			break;

			case i_getHealthFirstaidMainData:
			String firstaidMainList = msg.getResultContent();
			FirstAidStore.setFirstAidMainList(ResponseParser.parseHealthFirstaidMainList(firstaidMainList));
			break;

			case i_getHealthFirstaidClassData:
			String firstaidClassList = msg.getResultContent();
			FirstAidStore.setFirstAidClass(ResponseParser.parseHealthFirstaidClass(firstaidClassList));
			break;

		case i_getFirstaidByCondition:
			String firstaidClassByCondition = msg.getResultContent();
			// Condition search shares the first-aid class slot and parser with
			// i_getHealthFirstaidClassData.
			FirstAidStore.setFirstAidClass(ResponseParser.parseHealthFirstaidClass(firstaidClassByCondition));
			break;

			case i_getHealthFirstaidClassDetailTextData:
			String FirstaidDetailText = msg.getResultContent();
			DetailCache.setFirstAidDetailText(ResponseParser.parseHealthFirstaidClassDetailText(FirstaidDetailText));
			break;

			case i_getHealthYimiaoSearch:
			String healthYimiaoListText = msg.getResultContent();
			HealthDataStore.setYimiaoList(ResponseParser.parseHealthYimiaoSearchList(healthYimiaoListText));
			break;

		case i_getHealthYimiaoAllByDate:
			String allHealthYimiaoByDateListText = msg.getResultContent();
			// Search results and all-by-date vaccine lists use the same parser and slot. Recent
			// vaccines have their own slot.
			HealthDataStore.setYimiaoList(ResponseParser.parseHealthYimiaoSearchList(allHealthYimiaoByDateListText));
			break;

			case i_getHealthYimiaoRecentByDate:
			String healthYimiaoRecentListText = msg.getResultContent();
			HealthDataStore.setYimiaoRecentList(ResponseParser.parseHealthYimiaoRecentList(healthYimiaoRecentListText));
			break;

		case i_getYiMiaoDetail:
			String yimiaoDetailText = msg.getResultContent();
			HealthDataStore.setYimiaoDetail(ResponseParser.parseYiMiaoDetail(yimiaoDetailText));
			break;

		case i_getCommDisease:
			String diseaseText = msg.getResultContent();
			// Four codes store through DataHolder.setDisease: common, by body part, by department
			// and by condition. Only the by-condition branch also updates PagingState.
			DataHolder.setDisease(ResponseParser.parseDisease(diseaseText));
			break;

		case i_getDiseaseByBodyPart:
			String diseaseByBodyPartText = msg.getResultContent();
			DataHolder.setDisease(ResponseParser.parseDisease(diseaseByBodyPartText));
			break;

		case i_getDiseaseByAlphabet:
			String diseaseByAlphabetText = msg.getResultContent();
			DataHolder.setDiseaseList(ResponseParser.parseHealthDiseaseList(diseaseByAlphabetText));
			break;

		case i_getHealthDrugByComm:
		case i_getHealthDrugByRecsue:
			// Both codes are delegated to ResultHandler.handleHealthDrugs, while the two codes
			// below are parsed here into DataHolder's drug slot.
			ResultHandler.handleHealthDrugs(msg);
			break;

		case i_getHealthDrugByqiangjiu:
		case i_getDrugByCondition:
			String commText = msg.getResultContent();
			DataHolder.setHealthDrug(ResponseParser.parseHealthDrug(commText));
			break;

			case i_getHealthDrugDetail:
			String drugDetailText = msg.getResultContent();
			DataHolder.setHealthDrugDetail(ResponseParser.parseHealthDrugDetail(drugDetailText));
			break;

			case i_getHealthDrugFirstClassData:
			String drugFirstClassText = msg.getResultContent();
			// The first-level drug classes are read by Gson into a page object. The second level
			// goes through ResponseParser into a separate list.
			HealthDrugClassPage healthDrugClassPage = new Gson().fromJson(
					drugFirstClassText, HealthDrugClassPage.class);
			DataHolder.setHealthDrugClassPage(healthDrugClassPage);
			break;

			case i_getHealthDrugSecondClassData:
			String drugSecondClassText = msg.getResultContent();
			DataHolder.setHealthDrugSecondClassList(ResponseParser.parseHealthDrugSecondClassList(drugSecondClassText));
			break;

			case i_getHealthDrugInstrction:
			String drugInstrction = msg.getResultContent();
			HealthDrugInstrction healthDrugInstrction = new Gson().fromJson(drugInstrction, HealthDrugInstrction.class);
			DataHolder.setHealthDrugInstruction(healthDrugInstrction);
			break;

		case i_getHealthDrugInstrctionDetail:
			String healthDrugDetailText = msg.getResultContent();
			DataHolder.setHealthDrugInstructionDetail(ResponseParser.parseHealthDrugInstrctionDetail(healthDrugDetailText));
			break;

			case i_getHealthReport:
			String healthReportListText = msg.getResultContent();
			DataHolder.setHealthReport(ResponseParser.parseHealthReportList(healthReportListText));
			break;

			case i_getHealthReportCheck:
			String healthReportCheckListText = msg.getResultContent();
			DataHolder.setHealthReportChecks(ResponseParser.parseHealthReportCheckList(healthReportCheckListText));
			break;

			case i_getReportdByCondition:
			String reportdByConditionListText = msg.getResultContent();
			// Report-by-condition and report check-test responses share one parser and slot.
			DataHolder.setReportCheckTest(ResponseParser.parseHealthReportCheckTest(reportdByConditionListText));
			break;

			case i_getHealthReportCheckTest:
			String healthReportCheckTestListText = msg.getResultContent();
			DataHolder.setReportCheckTest(ResponseParser.parseHealthReportCheckTest(healthReportCheckTestListText));
			break;

			case i_getHealthReportDetail:
			String healthReportDetailListText = msg.getResultContent();
			DataHolder.setHealthReportDetail(ResponseParser.parseHealthReportDetail(healthReportDetailListText));
			break;

			case i_getBigDepartment:
			String bigDepartmentText = msg.getResultContent();
			// Big and small departments are parsed the same way into the same department list, so
			// the later response replaces the earlier one.
			DataHolder.setDepartmentList(ResponseParser.parseHealthDepartmentList(bigDepartmentText));
			break;

			case i_getSmallDepartment:
			String smallDepartmentText = msg.getResultContent();
			DataHolder.setDepartmentList(ResponseParser.parseHealthDepartmentList(smallDepartmentText));
			break;

		case i_getDiseaseByDepartment:
			String dByDText = msg.getResultContent();
			DataHolder.setDisease(ResponseParser.parseDisease(dByDText));
			break;

		case i_getDiseaseByCondition:
			String diseaseByConditionText = msg.getResultContent();
			DataHolder.setDisease(ResponseParser.parseDisease(diseaseByConditionText));
			// Runs after the diseases are stored and feeds the raw text to the paging limit it
			// shares with i_getSymptom.
			PagingState.setMaxPageSize(diseaseByConditionText);
			break;

			case i_getQiandao:
			String qiandaoText = msg.getResultContent();
			// The Gson-parsed Qiandao goes into the same check-in slot that the three codes
			// grouped below fill through ResponseParser.parseQiandao.
			Qiandao questions1 = new Gson().fromJson(qiandaoText, Qiandao.class);
			CheckInCache.setCheckIn(questions1);
			break;

		// An advice-list response only updates the advice store. It does not touch the
		// logged-in flag set by the i_getActivity branch below.
		case i_getAdviceList:
			AdviceStore.setAdvices(ResponseParser.parseAdviceList(msg.getResultContent()));
			break;
		case i_getActivity:{
			String resultText = msg.getResultContent();
			// The parsed boolean becomes UserSession's logged-in flag.
			UserSession.setLoggedIn(ResponseParser.parseBooleanResultLogged(resultText));
			break;
		}
		case i_getPatientByName:
			// Patient-by-name and check-in-by-id lookups are both passed to
			// ResultHandler.handleLookup.
			ResultHandler.handleLookup(msg);
			break;

		case i_getQiandaoById:
			ResultHandler.handleLookup(msg);
			break;

		// Three check-in codes share one parser and the slot read by CheckInCache.getCheckIn().
		case i_getQiandaoSpecial:
		case i_getQiandaoDetail_SignInCard:
		case i_getQiandaoDetail_SignInNoCard:

			String qiandaoListText = msg.getResultContent();
			CheckInCache.setCheckIn(ResponseParser.parseQiandao(qiandaoListText));
			break;

		case i_getQiandaoDetail_GetBrbhByPhone:
			String qiandaoByPhoneListText = msg.getResultContent();
			// Phone-based check-in results go to their own list, so they never replace the single
			// check-in slot.
			CheckInCache.setCheckInByPhoneList(ResponseParser.parseQiandaoByPhoneList(qiandaoByPhoneListText));
			break;

			case i_getHospitalDynamic:
			String hospitalZXListText = msg.getResultContent();
			AppDataStore.setHospitalDynamics(ResponseParser.parseHospitalDynamicList(hospitalZXListText));
			break;

		case i_getKeshiDynamic:
			String keshiZXListText = msg.getResultContent();
			AppDataStore.setKeshiDynamics(ResponseParser.parseKeshiDynamicList(keshiZXListText));
			break;

			case i_getZYJL:
			String zyjlText = msg.getResultContent();
			HospitalDataStore.setPrestores(ResponseParser.parsePrestoreList(zyjlText));
			break;

			case i_getInpatientCostDetails:
			String inpatientCostsText = msg.getResultContent();
			HospitalDataStore.setInpatientCosts(ResponseParser.parseInpatientCostList(inpatientCostsText));
			break;

			case i_getInpatientPaymentDetails:
			String inpatientPaymentsText = msg.getResultContent();
			HospitalDataStore.setInpatientPayments(ResponseParser.parseInpatientPaymentList(inpatientPaymentsText));
			break;

			case i_getDevicesUserInfo:
			String devicesUserInfoText = msg.getResultContent();
			DeviceStore.setDevicesUserInfoList(ResponseParser.parseDevicesUserInfoList(devicesUserInfoText));
			break;

			case i_getPatientDevices:
			String patientDevicesText = msg.getResultContent();
			DeviceStore.setPatientDevices(ResponseParser.parsePatientDevicesList(patientDevicesText));
			break;

		case i_getSBZLBySBID:
			String devicesZlText = msg.getResultContent();
			DeviceStore.setDevicesZlList(ResponseParser.parseDevicesZLList(devicesZlText));
			break;

			case i_getDeviceInfo:
			String deviceInfoText = msg.getResultContent();
			DeviceStore.setDeviceInfo(ResponseParser.parseDeviceInfo(deviceInfoText));
			break;

			case i_getBindDevice:
			String resultDataText1 = msg.getResultContent();
			// Binding and transferring a device both store their parsed ResultData into the same
			// DeviceStore slot.
			DeviceStore.setResultData(ResponseParser.parseResultData(resultDataText1));
			break;

			case i_getDivertDevice:
			String resultDataText2 = msg.getResultContent();
			DeviceStore.setResultData(ResponseParser.parseResultData(resultDataText2));
			break;

			case i_getMyDeliveryAddress:
			String myAddressesText = msg.getResultContent();
			HospitalDataStore.setAddresses(ResponseParser.parseMyAddressList(myAddressesText));
			break;

		case i_getAddAddress:
			String resultText1 = msg.getResultContent();
			// Add, delete and edit address results all overwrite UserSession's return result,
			// which is separate from ChatStore's return result.
			UserSession.setReturnResult(ResponseParser.parseReturnResult(resultText1));
			break;

		case i_getDeletAddress:
			String resultText2 = msg.getResultContent();
			UserSession.setReturnResult(ResponseParser.parseReturnResult(resultText2));
			break;

		case i_getEditAddress:
			String resultText3 = msg.getResultContent();
			UserSession.setReturnResult(ResponseParser.parseReturnResult(resultText3));
			break;
		}
	}
}
