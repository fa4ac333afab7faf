/*
 * Serves a request locally by choosing a bundled JSON asset according to the request's operate
 * code and reading its text through CommonUtils.readAssetFile. The text is wrapped in an
 * HttpReturnMessage that carries the request's own thread message. That message is passed to
 * HttpService.receiveResult, the same entry point used for replies. Several operate codes share
 * one asset, so different requests can receive identical content. No state is kept between calls.
 */
package com.lenovo.masses.data;

import com.lenovo.masses.net.HttpRequest;
import com.lenovo.masses.net.HttpReturnMessage;
import com.lenovo.masses.net.HttpService;
import com.lenovo.masses.utils.CommonUtils;

/**
 * Holds only a static method, and the class is final, so nothing extends it or needs an instance.
 */
public final class LocalJsonLoader {

	// Answers a request from the bundled asset files instead of the network
	public static void loadLocalJson(HttpRequest aParam) {
		HttpReturnMessage result = new HttpReturnMessage();
        // The request's thread message, including its operate code, travels back with the reply,
        // so the content returned is tied to the request that asked for it.
        result.setThreadMessage(aParam.getThreadMessage());
        
        // Keeps its empty initial value when the operate code matches no case.
        String fileContent = "";      
        // The switch is on the operate code, so a null code throws NullPointerException here,
        // before any result is built or delivered.
        switch (aParam.getThreadMessage().getOperateCode()) {
		case i_UserLogin:
			fileContent = CommonUtils.readAssetFile("user.json");
			break;
		case i_getPatient:
			fileContent = CommonUtils.readAssetFile("patient.json");
			break;
		case i_getDepartmentClass:
			fileContent = CommonUtils.readAssetFile("departmentclass.json");
			break;
		case i_getSmallDepartmentClass:
			fileContent = CommonUtils.readAssetFile("smallDepartment.json");
			break;
		case i_getDepartmentArrange:
			fileContent = CommonUtils.readAssetFile("departmentArrange.json");
			break;
		case i_getDoctorArrange:
			fileContent = CommonUtils.readAssetFile("doctorArrange.json");
			break;
		case i_getDirectYuYueSubmit:
			fileContent = CommonUtils.readAssetFile("yuYueDirectSubmitResult.json");
			break;
		case i_getDoctorSearch:
			fileContent = CommonUtils.readAssetFile("doctorSearch.json");
			break;
		// Day-based doctor arrangements reuse the department arrangement asset read by the
		// i_getDepartmentArrange case.
		case i_getDoctorArrangeByDay:
			fileContent = CommonUtils.readAssetFile("departmentArrange.json");
			break;
		case i_getHistoryYuYuebyDirect:
			fileContent = CommonUtils.readAssetFile("historyYuYueList.json");
			break;
		// Both history cases, by direct booking and by login, read the same list asset.
		case i_getHistoryYuYuebyLogin:
			fileContent = CommonUtils.readAssetFile("historyYuYueList.json");
			break;
		case i_getLoginYuYueSubmit:
			// The login submission answers with the same result asset as the direct submission
			// case.
			fileContent = CommonUtils.readAssetFile("yuYueDirectSubmitResult.json");
			break;
		
		case i_getMyMedicalRecords:
			fileContent = CommonUtils.readAssetFile("myMedicalRecords.json");
			break;
		case i_getMyRecordsAssay:
			fileContent = CommonUtils.readAssetFile("myRecordsAssay.json");
			break;
		case i_getMyRecordsCheck:
			fileContent = CommonUtils.readAssetFile("myRecordsCheck.json");
			break;
		case i_getMyRecordsDrug:
			fileContent = CommonUtils.readAssetFile("myRecordsDrugs.json");
			break;
		case i_getReportList:
			fileContent = CommonUtils.readAssetFile("getReportList.json");
			break;
		case i_getReportDetail:
			fileContent = CommonUtils.readAssetFile("getReportDetailList.json");
			break;
		case i_getBodyParts:
			fileContent = CommonUtils.readAssetFile("bodyPart.json");
			break;
		case i_getSymptom:
			fileContent = CommonUtils.readAssetFile("symptom.json");
			break;
		case i_getQuestion:
			fileContent = CommonUtils.readAssetFile("symptom1.json");
			break;
		case i_getDiseaseByBigId:
			fileContent = CommonUtils.readAssetFile("DiseaseList.json");
			break;
		case i_getDiseaseDetail:
			fileContent = CommonUtils.readAssetFile("DiseaseDetail.json");
			break;
		case i_getHealthSpecialData:
			fileContent = CommonUtils.readAssetFile("healthSpecial.json");
			break;
		case i_getHealthNewsData:
			fileContent = CommonUtils.readAssetFile("healthNews.json");
			break;
		case i_getHealthDrugClassData:
			fileContent = CommonUtils.readAssetFile("healthDrugClass.json");
			break;
		case i_getHealthFirstaidClassData:
			fileContent = CommonUtils.readAssetFile("healthFirstaidClass.json");
			break;
		case i_getFirstaidByCondition:
			// Searching first aid by condition returns the whole first-aid class asset, unfiltered
			// by anything in the request.
			fileContent = CommonUtils.readAssetFile("healthFirstaidClass.json");
			break;
		case i_getHealthFirstaidClassDetailData:
			fileContent = CommonUtils.readAssetFile("healthFirstaidClassDetail.json");
			break;
		case i_getHealthFirstaidClassDetailTextData:
			fileContent = CommonUtils.readAssetFile("healthFirstaidClassDetailText.json");
			break;
		case i_getHealthYimiaoAllByDate:
			fileContent = CommonUtils.readAssetFile("healthYimiaoAllbyDate.json");
			break;
		case i_getHealthYimiaoRecentByDate:
			fileContent = CommonUtils.readAssetFile("HealthYimiaoRecentByDate.json");
			break;
		case i_getYiMiaoDetail:
			fileContent = CommonUtils.readAssetFile("yiMiaoDetail.json");
			break;
		case i_getCommDisease:
			// The common disease, by-department and big-id lookups all read DiseaseList.json.
			fileContent = CommonUtils.readAssetFile("DiseaseList.json");
			break;
		case i_getDiseaseByBodyPart:
			fileContent = CommonUtils.readAssetFile("DiseaseByBodyPart.json");
			break;
			
			
		case i_getHealthDrugByComm:
			fileContent = CommonUtils.readAssetFile("HealthDrugName.json");
			break;
		case i_getDrugByCondition:
			// Drug lookup by condition and by common name share HealthDrugName.json.
			fileContent = CommonUtils.readAssetFile("HealthDrugName.json");
			break;
		case i_getHealthDrugDetail:
			fileContent = CommonUtils.readAssetFile("HealthDrugDetail.json");
			break;
		case i_getHealthDrugInstrction:
			fileContent = CommonUtils.readAssetFile("HealthDrugInstrction.json");
			break;
			
		case i_getHealthDrugInstrctionDetail:
			fileContent = CommonUtils.readAssetFile("HealthDrugInstrctionDetail.json");
			break;
		case i_getHealthReportCheck:
			fileContent = CommonUtils.readAssetFile("HealthReportCheck.json");
			break;

		case i_getReportdByCondition:
			// The condition-based report search shares its asset with the check-test case below.
			fileContent = CommonUtils.readAssetFile("HealthReportCheckTest.json");
			break;
		case i_getHealthReportCheckTest:
			fileContent = CommonUtils.readAssetFile("HealthReportCheckTest.json");
			break;
		case i_getHealthReportDetail:
			fileContent = CommonUtils.readAssetFile("HealthReportDetail.json");
			break;
		case i_getBigDepartment:
			// These department cases reuse the department class and small department assets from
			// the earlier booking cases.
			fileContent = CommonUtils.readAssetFile("departmentclass.json");
			break;
		case i_getSmallDepartment:
			fileContent = CommonUtils.readAssetFile("smallDepartment.json");
			break;
		case i_getDiseaseByDepartment:
			fileContent = CommonUtils.readAssetFile("DiseaseList.json");
			break;
		case i_getDiseaseByCondition:
			// Disease search by condition reuses the body-part disease asset.
			fileContent = CommonUtils.readAssetFile("DiseaseByBodyPart.json");
			break;	
		// Unmatched codes still produce a reply, with empty content.
		default:
			break;
		}
        
        // Whatever readAssetFile returned is stored as is, with no parsing or validation here.
        result.setResultContent(fileContent);
        // The reply is handed over within this call on the caller's thread, so the caller gets its
        // result before this method returns.
        HttpService.receiveResult(result);
	}
	
}
