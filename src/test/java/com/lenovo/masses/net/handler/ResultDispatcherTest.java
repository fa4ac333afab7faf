/*
 * Feeds replies straight into ResultDispatcher.dispatch, each wrapped in an HttpReturnMessage
 * whose thread message carries the operation code. Each test then reads the result back from the
 * static getter that the matching screen uses.
 */
package com.lenovo.masses.net.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lenovo.masses.data.AppDataStore;
import com.lenovo.masses.data.CheckInCache;
import com.lenovo.masses.domain.HospitalDynamic;
import com.lenovo.masses.net.HttpReturnMessage;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A reply routed by ResultDispatcher reaches the getter that its screen reads. */
@RunWith(RobolectricTestRunner.class)
public class ResultDispatcherTest {

	private static void dispatch(OperateCode code, String body) {
		HttpReturnMessage msg = new HttpReturnMessage();
		msg.setThreadMessage(ThreadMessage.createThreadMessage("", code));
		msg.setResultContent(body);
		ResultDispatcher.dispatch(msg);
	}

	@Test
	public void newsReplyReachesTheHospitalScreensGetter() {
		// News arrives as rows under resultList, and each row reaches the getter as a parsed
		// object with its fields.
		dispatch(OperateCode.i_getHospitalDynamic,
				"{\"resultList\":[{\"ID\":\"7\",\"BT\":\"义诊\",\"TJSJ\":\"2026-12-01\"}]}");
		List<HospitalDynamic> news = AppDataStore.getHospitalDynamics();
		assertEquals(1, news.size());
		assertEquals("义诊", news.get(0).getBT());
	}

	@Test
	public void checkInReplyReachesGetCheckIn() {
		// A check-in reply carries one object under result rather than a list.
		dispatch(OperateCode.i_getQiandaoDetail_SignInCard, "{\"result\":{\"RET_CODE\":\"1\",\"RET_INFO\":\"签到成功\"}}");
		assertEquals("签到成功", CheckInCache.getCheckIn().getRET_INFO());
	}

	@Test
	public void replyWithoutItsWrapperLeavesNothing() {
		// Without the resultList key, the getter stays null rather than holding an empty list.
		dispatch(OperateCode.i_getHospitalDynamic, "{\"Data\":[]}");
		assertNull(AppDataStore.getHospitalDynamics());
	}
}
