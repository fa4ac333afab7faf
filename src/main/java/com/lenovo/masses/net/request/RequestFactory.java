package com.lenovo.masses.net.request;

import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.PagingState;
import com.lenovo.masses.data.PagingStateHolder;
import com.lenovo.masses.net.HttpRequest;
import com.lenovo.masses.net.ThreadMessage;

/**
 * Builders shared by several operation codes in OperateRequestBuilder. Each request goes to the
 * server URL plus the operation's path, as POST.
 */
final class RequestFactory {

	/** i_getSetting, i_getUser: no fields. */
	static HttpRequest buildSettingRequest(ThreadMessage threadMessage) {
		return new HttpRequest(threadMessage);
	}

	/** i_UpdateURL, i_getSSSBQ, i_getXWGG: no fields. */
	static HttpRequest buildUpdateUrlRequest(ThreadMessage threadMessage) {
		return new HttpRequest(threadMessage);
	}

	/**
	 * i_getMessCost, i_getzyd, i_getSSSByBRBH, i_getAllReportList: BRBH from the first slot, or the
	 * stored patient's when the slot is empty (i_getMessCost fills none).
	 */
	static HttpRequest buildCostRequest(ThreadMessage threadMessage) {
		HttpRequest request = new HttpRequest(threadMessage);
		String brbh = threadMessage.getStringData1();
		// Falls back only when the slot is null; the fallback needs a stored patient, since
		// getBRBH is called on it directly.
		if (brbh == null) {
			brbh = HospitalDataStore.getPatient().getBRBH();
		}
		request.putHeader("BRBH", brbh);
		return request;
	}

	/** i_getMyRecordsDrug (record id), i_getDoctorIsYYGT (doctor id): ID from the first slot. */
	static HttpRequest buildDrugRecordRequest(ThreadMessage threadMessage) {
		HttpRequest request = new HttpRequest(threadMessage);
		// The first slot is sent as is; unlike buildCostRequest there is no fallback.
		request.putHeader("ID", threadMessage.getStringData1());
		return request;
	}

	/** i_getJKZSList, i_getPatientInfo, i_getJoinGroupApplylist: BRBH from the first slot. */
	static HttpRequest buildPatientInfoRequest(ThreadMessage threadMessage) {
		HttpRequest request = new HttpRequest(threadMessage);
		// No fallback to the stored patient here, unlike buildCostRequest.
		request.putHeader("BRBH", threadMessage.getStringData1());
		return request;
	}

	/** i_getHealthDrugByComm, i_getHealthDrugByRecsue: ID from the first slot, plus paging. */
	static HttpRequest buildDrugListRequest(ThreadMessage threadMessage) {
		HttpRequest request = new HttpRequest(threadMessage);
		request.putHeader("ID", threadMessage.getStringData1());
		PagingState state = PagingStateHolder.getState();
		// Without a paging state both page fields are left out.
		if (state != null) {
			// Appending "" turns the ints into text, e.g. sequence 2 and size 20 are sent as "2"
			// and "20".
			request.putHeader("PAGE_INDEX", state.getSequence() + "");
			request.putHeader("PAGE_SIZE", state.getPageSize() + "");
		}
		return request;
	}

	/** i_getZYJL, i_getPatientDevices: BRBH of the stored patient (callers fill no slot). */
	static HttpRequest buildInpatientRequest(ThreadMessage threadMessage) {
		HttpRequest request = new HttpRequest(threadMessage);
		// Needs a stored patient, since getBRBH is called on it directly.
		request.putHeader("BRBH", HospitalDataStore.getPatient().getBRBH());
		return request;
	}
}
