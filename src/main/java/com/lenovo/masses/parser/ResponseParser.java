/*
 * Turns HTTP response bodies into domain objects through static methods that share one Gson
 * instance and keep no other state, so they can be called in any order. Some methods give the
 * whole body to Gson. Most first parse the body with org.json and take one member, named "result",
 * "resultDetail", "resultList" or "Data", whose text Gson then maps to a class or to a Type from a
 * helper class. In those envelope methods, a body that is not a JSON object or lacks the key
 * raises JSONException, which is printed and turns into the method's starting value, usually null.
 * Gson's own parse errors are not JSONException and reach the caller.
 */
package com.lenovo.masses.parser;

import com.google.gson.Gson;
import com.lenovo.masses.domain.Advice;
import com.lenovo.masses.domain.AllReport;
import com.lenovo.masses.domain.ChatDoctor;
import com.lenovo.masses.domain.ChatJKZS;
import com.lenovo.masses.domain.ChatMessage;
import com.lenovo.masses.domain.ChatPatientInfo;
import com.lenovo.masses.domain.ChatQLMessage;
import com.lenovo.masses.domain.CommGuaHao;
import com.lenovo.masses.domain.Consumption;
import com.lenovo.masses.domain.DepartmentArrange;
import com.lenovo.masses.domain.DeviceInfo;
import com.lenovo.masses.domain.DevicesDetailAll;
import com.lenovo.masses.domain.DevicesUserInfo;
import com.lenovo.masses.domain.DevicesZL;
import com.lenovo.masses.domain.Disease;
import com.lenovo.masses.domain.DiseaseDetail;
import com.lenovo.masses.domain.DoctorArrangeByDay;
import com.lenovo.masses.domain.DoctorIntroduction;
import com.lenovo.masses.domain.DoctorSearch;
import com.lenovo.masses.domain.Endemic;
import com.lenovo.masses.domain.GroupApply;
import com.lenovo.masses.domain.HealthDepartment;
import com.lenovo.masses.domain.HealthDisease;
import com.lenovo.masses.domain.HealthDrug;
import com.lenovo.masses.domain.HealthDrugClass;
import com.lenovo.masses.domain.HealthDrugDetail;
import com.lenovo.masses.domain.HealthDrugInstrctionDetail;
import com.lenovo.masses.domain.HealthDrugSecondClass;
import com.lenovo.masses.domain.HealthFirstaidClass;
import com.lenovo.masses.domain.HealthFirstaidClassDetailText;
import com.lenovo.masses.domain.HealthFirstaidMain;
import com.lenovo.masses.domain.HealthNews;
import com.lenovo.masses.domain.HealthReport;
import com.lenovo.masses.domain.HealthReportCheck;
import com.lenovo.masses.domain.HealthReportCheckTest;
import com.lenovo.masses.domain.HealthReportDetail;
import com.lenovo.masses.domain.HealthSpecial;
import com.lenovo.masses.domain.HealthYimiaoRecent;
import com.lenovo.masses.domain.HealthYimiaoSearch;
import com.lenovo.masses.domain.HealthZXClass;
import com.lenovo.masses.domain.HistoryYuYue;
import com.lenovo.masses.domain.HospitalDynamic;
import com.lenovo.masses.domain.InHospital;
import com.lenovo.masses.domain.InpatientCost;
import com.lenovo.masses.domain.InpatientPayment;
import com.lenovo.masses.domain.InteBodyPart;
import com.lenovo.masses.domain.IntelDisease;
import com.lenovo.masses.domain.KeshiDynamic;
import com.lenovo.masses.domain.MZQueue;
import com.lenovo.masses.domain.MainAd;
import com.lenovo.masses.domain.MessCost;
import com.lenovo.masses.domain.MyAddress;
import com.lenovo.masses.domain.MyDoctor;
import com.lenovo.masses.domain.MyRecordsAssay;
import com.lenovo.masses.domain.MyRecordsCheck;
import com.lenovo.masses.domain.MyRecordsDrugs;
import com.lenovo.masses.domain.OnekeyYuYue;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.domain.PatientDevices;
import com.lenovo.masses.domain.PatientFriends;
import com.lenovo.masses.domain.PatientFriendsByDep;
import com.lenovo.masses.domain.Prestore;
import com.lenovo.masses.domain.PushMessage;
import com.lenovo.masses.domain.Qiandao;
import com.lenovo.masses.domain.QiandaoByName;
import com.lenovo.masses.domain.QiandaoByPhone;
import com.lenovo.masses.domain.Question;
import com.lenovo.masses.domain.Report;
import com.lenovo.masses.domain.ReportDetail;
import com.lenovo.masses.domain.ResultData;
import com.lenovo.masses.domain.ReturnResult;
import com.lenovo.masses.domain.SelectSymptom;
import com.lenovo.masses.domain.SubmitResult;
import com.lenovo.masses.domain.Surgery;
import com.lenovo.masses.domain.User;
import com.lenovo.masses.domain.YiMiaoDetail;
import com.lenovo.masses.domain.YuYueDirectSubmitResult;
import com.lenovo.masses.domain.YuYueLoginSubmitResult;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析Http请求返回的数据----将json的结果，用gson将结果解析成想要的java对象
 */
public final class ResponseParser {
	/**
	 * Every method below reuses this single instance instead of building a Gson per call.
	 */
	private static Gson gson = new Gson();
	/**
	 * Maps the whole body onto User with no envelope. For a null or empty string Gson returns
	 * null. Malformed JSON throws Gson's unchecked exception, which is not caught here.
	 */
	public static User parseUser(String json) {
		User user = gson.fromJson(json, User.class);
		return user;
	}
	/**
	 * Same bare mapping as parseUser, here onto PushMessage, with no envelope key and no try
	 * block.
	 */
	public static PushMessage parsePushMessage(String json) {
		PushMessage pushMessage = gson.fromJson(json, PushMessage.class);
		return pushMessage;
	}
	
	/**
	 * Takes the target from DepartmentArrangeType().getType() rather than a class literal, and
	 * reads the whole body, not a "result" member.
	 */
	public static DepartmentArrange parseDepartmentArrange(String json) {
		DepartmentArrange arrange = gson.fromJson(json, new DepartmentArrangeType().getType());
		return arrange;
	}

	/**
	 * Unwraps "result" and maps it onto YuYueDirectSubmitResult. Returns null when the body is not
	 * a JSON object or has no "result" key.
	 */
	public static YuYueDirectSubmitResult parseYuYueDirectSubmitResult(String json) {
		YuYueDirectSubmitResult yuyueSubmitResult = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			// getString throws JSONException when "result" is absent. That skips the Gson step, so
			// the null set above is returned.
			String result = resultjs.getString("result");
			yuyueSubmitResult = gson.fromJson(result, YuYueDirectSubmitResult.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return yuyueSubmitResult;
	}
	
	/**
	 * Returns true only when "result" reads exactly "true". Any other text, a missing key or an
	 * unparsable body gives false. Because result starts as false and is only ever set to true,
	 * this boxed Boolean is never null.
	 */
	public static Boolean parseBooleanResult(String json) {
		Boolean result = false;
		try {
			JSONObject resultjs = new JSONObject(json);
			String resultString = resultjs.getString("result");
			// String.equals is case-sensitive: {"result":"true"} gives true, {"result":"TRUE"} or
			// {"result":"1"} give false, and {} throws inside getString and also gives false.
			if (resultString.equals("true")) {
				result = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Maps the bare body onto Patient. Unlike parseResultPatient, it does not unwrap a "result"
	 * member first.
	 */
	public static Patient parsePatient(String json) {
		Patient friend = gson.fromJson(json, Patient.class);
		return friend;
	}
	
	/**
	 * Reads "result" first and maps that text onto Patient. Returns null on a JSONException, where
	 * parsePatient would instead hand the whole body to Gson.
	 */
	public static Patient parseResultPatient(String json) {
		Patient patient = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			patient = gson.fromJson(result, Patient.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return patient;
	}
	
	/**
	 * Same unwrap-then-map path as parseYuYueDirectSubmitResult, but onto YuYueLoginSubmitResult.
	 * Null comes back on any JSONException.
	 */
	public static YuYueLoginSubmitResult parseYuYueLoginSubmitResult(String json) {
		YuYueLoginSubmitResult yuyueSubmitResult = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			yuyueSubmitResult = gson.fromJson(result, YuYueLoginSubmitResult.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return yuyueSubmitResult;
	}
	
	/**
	 * Reads the whole body as the collection described by CommGuaHaoListType, so the body itself
	 * is expected to be a JSON array, not an object wrapping one.
	 */
	public static List<CommGuaHao> parseCommGuaHaoList(String json) {
		List<CommGuaHao> list = gson.fromJson(json, new CommGuaHaoListType().getType());
		return list;
	}
	
	/**
	 * Bare-body list parse like parseCommGuaHaoList, using MyDoctorListType for the element type.
	 */
	public static List<MyDoctor> parseMyDoctorList(String json) {
		List<MyDoctor> list = gson.fromJson(json, new MyDoctorListType().getType());
		return list;
	}
	
	/**
	 * Unwraps "result" into a DoctorSearch list. Null means the envelope could not be read, while
	 * an empty JSON array under "result" gives an empty list, so callers can tell the two apart.
	 */
	public static List<DoctorSearch> parseDoctorSearchList(String json) {
		List<DoctorSearch> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");	
			list = gson.fromJson(result, new DoctorSearchListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Unwraps "result" into a DoctorArrangeByDay list through DoctorArrangeByDayListType. Null
	 * comes back on any JSONException.
	 */
	public static List<DoctorArrangeByDay> parseDoctorArrangeByDayList(String json) {
		List<DoctorArrangeByDay> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");	
			list = gson.fromJson(result, new DoctorArrangeByDayListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Single object, not a list: the text under "result" is mapped onto DoctorIntroduction.
	 */
	public static DoctorIntroduction parseDoctorIntroduction(String json) {
		DoctorIntroduction doctorIntroduction = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			doctorIntroduction = gson.fromJson(result, DoctorIntroduction.class);
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return doctorIntroduction;
	}
	
	/**
	 * Unwraps "result" into a HistoryYuYue list. Null is returned when the body is not a JSON
	 * object or has no "result" key.
	 */
	public static List<HistoryYuYue> parseHistoryYuYueList(String json) {
		List<HistoryYuYue> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new HistoryYuYueListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return list;
	}
	
	
	/**
	 * Maps the "result" member onto SubmitResult. A missing key gives null rather than an empty
	 * SubmitResult.
	 */
	public static SubmitResult parseSubmitResult(String json) {
		SubmitResult submitResult = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			submitResult = gson.fromJson(result, SubmitResult.class);
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return submitResult;
	}

	/**
	 * Unwraps "result" into a MyRecordsAssay list. Null comes back on any JSONException.
	 */
	public static List<MyRecordsAssay> parseMyRecordsAssayList(String json) {
		List<MyRecordsAssay> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new MyRecordsAssayListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Same envelope as parseMyRecordsAssayList, with MyRecordsCheckListType giving the element
	 * type.
	 */
	public static List<MyRecordsCheck> parseMyRecordsCheckList(String json) {
		List<MyRecordsCheck> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new MyRecordsCheckListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Unwraps "result" into a MyRecordsDrugs list. Null comes back when the envelope cannot be
	 * read.
	 */
	public static List<MyRecordsDrugs> parseMyRecordsDrugsList(String json) {
		List<MyRecordsDrugs> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new MyRecordsDrugsListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Unwraps "result" into an AllReport list through AllReportListType.
	 */
	public static List<AllReport> parseAllReportList(String json) {
		List<AllReport> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new AllReportListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Unwraps "result" into a Report list. Null is returned on a JSONException.
	 */
	public static List<Report> parseReportList(String json) {
		List<Report> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new ReportListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Unwraps "result" into a ReportDetail list. Note it uses "result", not the "resultDetail" key
	 * read by the single-object detail parsers.
	 */
	public static List<ReportDetail> parseReportDetailList(String json) {
		List<ReportDetail> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new ReportDetailListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Unwraps "result" into an InteBodyPart list. Null comes back on any JSONException.
	 */
	public static List<InteBodyPart> parseInteBodyPartList(String json) {
		List<InteBodyPart> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new InteBodyPartListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Bare-body list parse: the whole body must be the array of SelectSymptom items. No
	 * JSONException path exists here.
	 */
	public static List<SelectSymptom> parseSelectSymptomList(String json) {
		List<SelectSymptom> arrange = gson.fromJson(json, new SelectSymptomListType().getType());
		return arrange;
	}
	
	/**
	 * Unwraps "result" into a Question list through QuestionListType.
	 */
	public static List<Question> parseQuestionList(String json) {
		List<Question> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new QuestionListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Unwraps "result" into an IntelDisease list. Null is returned when the envelope cannot be
	 * read.
	 */
	public static List<IntelDisease> parseIntelDiseaseList(String json) {
		List<IntelDisease> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new IntelDiseaseListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Reads "resultDetail" rather than "result". A body that carries only a "result" member
	 * therefore throws in getString and gives null.
	 */
	public static DiseaseDetail parseDiseaseDetail(String json) {
		DiseaseDetail diseaseDetail = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("resultDetail");
			diseaseDetail = gson.fromJson(result, DiseaseDetail.class);
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return diseaseDetail;
	}

	
	/**
	 * Unwraps "result" into a OnekeyYuYue list. Null comes back on any JSONException.
	 */
	public static List<OnekeyYuYue> parseOnekeyYuYueList(String json) {
		List<OnekeyYuYue> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new OnekeyYuYueListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Returns the raw text under "result" with no Gson step. On a JSONException it keeps its
	 * initial empty-string value, so this method never returns null.
	 */
	public static String parseResultString(String json) {
		String result = "";
		try {
			JSONObject resultjs = new JSONObject(json);
			result = resultjs.getString("result");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Unwraps "result" into a HealthZXClass list. Null comes back on any JSONException.
	 */
	public static List<HealthZXClass> parseHealthZXClassList(String json) {
		List<HealthZXClass> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new HealthZXClassListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Single object mapped through the Type from HealthNewsType rather than HealthNews.class,
	 * after unwrapping "result".
	 */
	public static HealthNews parseHealthNews(String json) {
		HealthNews healthNews = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			healthNews = gson.fromJson(result, new HealthNewsType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return healthNews;
	}
	
	/**
	 * Unwraps "result" into a HealthDrugClass list through HealthDrugClassListType.
	 */
	public static List<HealthDrugClass> parseHealthDrugClassList(String json) {
		List<HealthDrugClass> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new HealthDrugClassListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Unwraps "result" into a HealthFirstaidMain list. Null is returned when the envelope cannot
	 * be read.
	 */
	public static List<HealthFirstaidMain> parseHealthFirstaidMainList(String json) {
		List<HealthFirstaidMain> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new HealthFirstaidMainListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
		
	/**
	 * Bare-body mapping onto HealthFirstaidClass, with no envelope key and no JSONException
	 * handling.
	 */
	public static HealthFirstaidClass parseHealthFirstaidClass(String json) {
		HealthFirstaidClass healthFirstaidClass = gson.fromJson(json, HealthFirstaidClass.class);
		return healthFirstaidClass;
	}
	
	/**
	 * Reads "resultDetail" and maps it onto HealthFirstaidClassDetailText. A body keyed only by
	 * "result" gives null.
	 */
	public static HealthFirstaidClassDetailText parseHealthFirstaidClassDetailText(String json) {
		HealthFirstaidClassDetailText healthFirstaidClassDetailText = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("resultDetail");
			healthFirstaidClassDetailText = gson.fromJson(result, HealthFirstaidClassDetailText.class);
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return healthFirstaidClassDetailText;
	}
	
	/**
	 * Unwraps "result" into a HealthYimiaoSearch list. Null comes back on any JSONException.
	 */
	public static List<HealthYimiaoSearch> parseHealthYimiaoSearchList(String json) {
		List<HealthYimiaoSearch> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new HealthYimiaoSearchListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Unwraps "result" into a HealthYimiaoRecent list through HealthYimiaoRecentListType.
	 */
	public static List<HealthYimiaoRecent> parseHealthYimiaoRecentList(String json) {
		List<HealthYimiaoRecent> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new HealthYimiaoRecentListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Detail parser on the "resultDetail" key, mapped onto YiMiaoDetail. Null comes back when that
	 * key is absent.
	 */
	public static YiMiaoDetail parseYiMiaoDetail(String json) {
		YiMiaoDetail yiMiaoDetail = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("resultDetail");
			yiMiaoDetail = gson.fromJson(result, YiMiaoDetail.class);
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return yiMiaoDetail;
	}
	
	/**
	 * Maps the bare body onto Disease. Malformed JSON throws from Gson instead of producing null.
	 */
	public static Disease parseDisease(String json) {
		Disease disease = gson.fromJson(json, Disease.class);
		return disease;
	}
	
	/**
	 * Unwraps "result" into a HealthDisease list. Null is returned on a JSONException.
	 */
	public static List<HealthDisease> parseHealthDiseaseList(String json) {
		List<HealthDisease> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new HealthDiseaseListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	/**
	 * Bare-body mapping onto HealthDrug. The envelope-reading counterpart is
	 * parseHealthDrugDetail.
	 */
	public static HealthDrug parseHealthDrug(String json) {
		HealthDrug healthDrug = gson.fromJson(json, HealthDrug.class);
		return healthDrug;
	}
	
	/**
	 * Reads "resultDetail" and maps it onto HealthDrugDetail. Null comes back when that key is
	 * absent.
	 */
	public static HealthDrugDetail parseHealthDrugDetail(String json) {
		HealthDrugDetail healthDrugDetail = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("resultDetail");
			healthDrugDetail = gson.fromJson(result, HealthDrugDetail.class);
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return healthDrugDetail;
	}
	
	/**
	 * Unwraps "result" into a HealthDrugSecondClass list through HealthDrugSecondClassListType.
	 */
	public static List<HealthDrugSecondClass> parseHealthDrugSecondClassList(String json) {
		List<HealthDrugSecondClass> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new HealthDrugSecondClassListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * A detail object read from "result", unlike the other detail parsers, which use
	 * "resultDetail". A body keyed by "resultDetail" gives null here.
	 */
	public static HealthDrugInstrctionDetail parseHealthDrugInstrctionDetail(String json) {
		HealthDrugInstrctionDetail healthDrugInstrctionDetail = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			healthDrugInstrctionDetail = gson.fromJson(result, HealthDrugInstrctionDetail.class);
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return healthDrugInstrctionDetail;
	}
	
	/**
	 * Unwraps "result" into a HealthReport list. Null comes back on any JSONException.
	 */
	public static List<HealthReport> parseHealthReportList(String json) {
		List<HealthReport> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new HealthReportListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Unwraps "result" into a HealthReportCheck list through HealthReportCheckListType.
	 */
	public static List<HealthReportCheck> parseHealthReportCheckList(String json) {
		List<HealthReportCheck> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new HealthReportCheckListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Bare-body mapping onto HealthReportCheckTest. There is no envelope key and no try block.
	 */
	public static HealthReportCheckTest parseHealthReportCheckTest(String json) {
		HealthReportCheckTest healthFirstaidClass = gson.fromJson(json, HealthReportCheckTest.class);
		return healthFirstaidClass;
	}
	
	/**
	 * Reads "resultDetail" and maps it through the Type from HealthReportDetailType rather than a
	 * class literal.
	 */
	public static HealthReportDetail parseHealthReportDetail(String json) {
		HealthReportDetail healthReportDetail = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("resultDetail");
			healthReportDetail = gson.fromJson(result, new HealthReportDetailType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return healthReportDetail;
	}
	
	
	/**
	 * Unwraps "result" into a HealthDepartment list. Null comes back when the envelope cannot be
	 * read.
	 */
	public static List<HealthDepartment> parseHealthDepartmentList(String json) {
		List<HealthDepartment> list = null;
		
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new HealthDepartmentListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return list;
	}
		
	/**
	 * Unwraps "result" into an Advice list through AdviceListType.
	 */
	public static List<Advice> parseAdviceList(String json) {
		List<Advice> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new AdviceListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Same true-only-on-exact-"true" rule as parseBooleanResult, and likewise never null. On a
	 * JSONException it prints an empty line to standard output after the stack trace.
	 */
	public static Boolean parseBooleanResultLogged(String json) {
		Boolean result = false;
		try {
			JSONObject resultjs = new JSONObject(json);
			String resultString = resultjs.getString("result");
			if (resultString.equals("true")) {
				result = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println("");
		}
		return result;
	}
	
	/**
	 * Finds the page total by text search rather than JSON parsing. Any exception is swallowed,
	 * and total stays 0, so a failed read cannot be told apart from a real count of 0.
	 */
	public static int parsePageCount(String json) {
		int total = 0;
		try {
			// The start marker has a leading comma and no space after the colon, so a body that
			// writes the key with other spacing, or as its first member, does not contain this
			// exact text.
			String source = CommonUtils.substringBetween(json, ",\"pageCount\":", "}");
			// Integer.valueOf accepts only an optionally signed run of digits. If the extracted
			// text is "7", total is 7. Text such as " 7", "7,\"x\":1" or null throws
			// NumberFormatException, and 0 is returned.
			total = Integer.valueOf(source);
		} catch (Exception e) {
			
		}
		return total;
	}
	
	/**
	 * Maps the "result" member onto Qiandao. Null comes back on any JSONException.
	 */
	public static Qiandao parseQiandao(String json) {
		Qiandao qiandao = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			qiandao = gson.fromJson(result, Qiandao.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return qiandao;
	}
	
	/**
	 * Builds one list from two members: the entries under "result", followed by any entries under
	 * "tjlist", both parsed with QiandaoByNameListType.
	 */
	public static List<QiandaoByName> parseQiandaoByNameList(String json) {
		List<QiandaoByName> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("result");
			list = gson.fromJson(result, new QiandaoByNameListType().getType());
			// If "tjlist" is missing, this throws after list was already filled from "result". The
			// catch then returns the "result" entries alone, not null.
			String result2 = resultjs.getString("tjlist");
			List<QiandaoByName> list2 = gson.fromJson(result2, new QiandaoByNameListType().getType());
			// A null or empty second list leaves the first untouched. Otherwise the "tjlist"
			// entries are appended after the "result" entries in their received order.
			if (list2 != null && list2.size() > 0) {
				list.addAll(list2);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Reads the "resultList" key rather than "result" and parses it into a QiandaoByPhone list.
	 */
	public static List<QiandaoByPhone> parseQiandaoByPhoneList(String json) {
		List<QiandaoByPhone> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("resultList");
			list = gson.fromJson(result, new QiandaoByPhoneListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Maps the bare body through the Type from ConsumptionType. There is no envelope key and no
	 * JSONException handling.
	 */
	public static Consumption parseConsumption(String json) {
		Consumption consumption = gson.fromJson(json, new ConsumptionType().getType());
		return consumption;
	}
	
	/**
	 * Reads the capitalised "Data" key. org.json keys are case-sensitive, so a body using "data"
	 * or "result" throws here and gives null.
	 */
	public static List<KeshiDynamic> parseKeshiDynamicList(String json) {
		List<KeshiDynamic> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new KeshiDynamicListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Uses the "resultList" key, like parseQiandaoByPhoneList, and returns a HospitalDynamic list
	 * or null.
	 */
	public static List<HospitalDynamic> parseHospitalDynamicList(String json) {
		List<HospitalDynamic> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("resultList");
			list = gson.fromJson(result, new HospitalDynamicListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Parses the "Data" member as a HealthSpecial list. parseHealthSpecial reads the same key as a
	 * single object.
	 */
	public static List<HealthSpecial> parseHealthSpecialList(String json) {
		List<HealthSpecial> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new HealthSpecialListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Reads "Data" as one HealthSpecial through HealthSpecialType. If the member holds an array,
	 * Gson throws instead of returning null.
	 */
	public static HealthSpecial parseHealthSpecial(String json) {
		HealthSpecial healthSpecial = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			healthSpecial = gson.fromJson(result, new HealthSpecialType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return healthSpecial;
	}
	
	/**
	 * Bare-body mapping onto ChatDoctor with no try block. A Gson error reaches the caller
	 * directly.
	 */
	public static ChatDoctor parseChatDoctor(String json) {
		ChatDoctor chatDoc = null;
			chatDoc = gson.fromJson(json, ChatDoctor.class);
		return chatDoc;
	}
	
	/**
	 * Bare-body mapping onto ChatMessage. The null set first is replaced by Gson's result, which
	 * itself is null for an empty body.
	 */
	public static ChatMessage parseChatMessage(String json) {
		ChatMessage chatmsg = null;
			chatmsg = gson.fromJson(json, ChatMessage.class);
		return chatmsg;
	}
	/**
	 * Bare-body mapping onto ReturnResult, with no envelope and no exception handling.
	 */
	public static ReturnResult parseReturnResult(String json) {
		ReturnResult rereult = null;
		rereult = gson.fromJson(json, ReturnResult.class);
		return rereult;
	}
	/**
	 * Unwraps "Data" into a DevicesUserInfo list. Null comes back when that key is absent.
	 */
	public static List<DevicesUserInfo> parseDevicesUserInfoList(String json) {
		List<DevicesUserInfo> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new DevicesUserInfoListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Unwraps "Data" into a PatientDevices list through PatientDevicesListType.
	 */
	public static List<PatientDevices> parsePatientDevicesList(String json) {
		List<PatientDevices> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new PatientDevicesListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Unwraps "Data" into a DevicesZL list. Null is returned on a JSONException.
	 */
	public static List<DevicesZL> parseDevicesZLList(String json) {
		List<DevicesZL> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new DevicesZLListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Unwraps "Data" into a ChatJKZS list through ChatJKZSListType.
	 */
	public static List<ChatJKZS> parseChatJKZSList(String json) {
		List<ChatJKZS> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new ChatJKZSListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Unwraps "Data" into a PatientFriends list. Null comes back when the envelope cannot be read.
	 */
	public static List<PatientFriends> parsePatientFriendsList(String json) {
		List<PatientFriends> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new PatientFriendsListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Unwraps "Data" into a ChatQLMessage list. Null comes back on any JSONException.
	 */
	public static List<ChatQLMessage> parseChatQLMessageList(String json) {
		List<ChatQLMessage> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new ChatQLMessageListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Unwraps "Data" into a PatientFriendsByDep list through PatientFriendsByDepListType.
	 */
	public static List<PatientFriendsByDep> parsePatientFriendsByDepList(String json) {
		List<PatientFriendsByDep> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new PatientFriendsByDepListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Unwraps "Data" into an MZQueue list. Null is returned when the key is absent.
	 */
	public static List<MZQueue> parseMZQueueList(String json) {
		List<MZQueue> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new MZQueueListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Unwraps "Data" into a Surgery list through SurgeryListType.
	 */
	public static List<Surgery> parseSurgeryList(String json) {
		List<Surgery> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new SurgeryListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Unwraps "Data" into a MessCost list. Null comes back on any JSONException.
	 */
	public static List<MessCost> parseMessCostList(String json) {
		List<MessCost> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new MessCostListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}	
	
	/**
	 * Unwraps "Data" into an Endemic list through EndemicListType.
	 */
	public static List<Endemic> parseEndemicList(String json) {
		List<Endemic> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new EndemicListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}			
	
	/**
	 * Unwraps "Data" into a MainAd list. Null is returned when the envelope cannot be read.
	 */
	public static List<MainAd> parseMainAdList(String json) {
		List<MainAd> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new MainAdListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}	
	
	/**
	 * Unwraps "Data" into a GroupApply list through GroupApplyListType.
	 */
	public static List<GroupApply> parseGroupApplyList(String json) {
		List<GroupApply> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new GroupApplyListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Single object rather than a list: "Data" is mapped through InHospitalType onto one
	 * InHospital.
	 */
	public static InHospital parseInHospital(String json) {
		InHospital inHospital = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			inHospital = gson.fromJson(result, new InHospitalType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return inHospital;
	}		
		
	/**
	 * Extracts a single field: it maps "Data" onto a Patient through PatientType and returns only
	 * its YMID. On a JSONException the initial empty string is kept.
	 */
	public static String parseYmid(String json) {
		String ymid = "";
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			Patient patient = gson.fromJson(result, new PatientType().getType());
			// This step runs only when getString succeeded. The returned value is whatever getYMID
			// holds on the Gson-built Patient.
			ymid = patient.getYMID();
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return ymid;
	}
		
	/**
	 * Maps the "Data" member through ChatPatientInfoType onto one ChatPatientInfo. Null comes back
	 * on a JSONException.
	 */
	public static ChatPatientInfo parseChatPatientInfo(String json) {
		ChatPatientInfo chatPatientInfo = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			chatPatientInfo = gson.fromJson(result, new ChatPatientInfoType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return chatPatientInfo;
	}		
	
	/**
	 * Maps the "Data" member through DeviceInfoType onto a single DeviceInfo.
	 */
	public static DeviceInfo parseDeviceInfo(String json) {
		DeviceInfo deviceInfo = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			deviceInfo = gson.fromJson(result, new DeviceInfoType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return deviceInfo;
	}		
	
	/**
	 * Maps "Data" onto ResultData through ResultDataType. Null is returned when the key is absent.
	 */
	public static ResultData parseResultData(String json) {
		ResultData resultData = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			resultData = gson.fromJson(result, new ResultDataType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return resultData;
	}		
	
	/**
	 * Maps "Data" onto one DevicesDetailAll through DevicesDetailAllType.
	 */
	public static DevicesDetailAll parseDevicesDetailAll(String json) {
		DevicesDetailAll devicesDetailAll = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			devicesDetailAll = gson.fromJson(result, new DevicesDetailAllType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return devicesDetailAll;
	}		
	
	/**
	 * Unwraps "Data" into a MyAddress list. Null comes back on any JSONException.
	 */
	public static List<MyAddress> parseMyAddressList(String json) {
		List<MyAddress> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new MyAddressListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}		
	
	/**
	 * Unwraps "Data" into a Prestore list through PrestoreListType.
	 */
	public static List<Prestore> parsePrestoreList(String json) {
		List<Prestore> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new PrestoreListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}		
	
	/**
	 * Unwraps "Data" into an InpatientCost list. Null is returned when the envelope cannot be
	 * read.
	 */
	public static List<InpatientCost> parseInpatientCostList(String json) {
		List<InpatientCost> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new InpatientCostListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}		
	
	/**
	 * Unwraps "Data" into an InpatientPayment list through InpatientPaymentListType, the same path
	 * as parseInpatientCostList.
	 */
	public static List<InpatientPayment> parseInpatientPaymentList(String json) {
		List<InpatientPayment> list = null;
		try {
			JSONObject resultjs = new JSONObject(json);
			String result = resultjs.getString("Data");
			list = gson.fromJson(result, new InpatientPaymentListType().getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}		
	
}
