/*
 * Drives the delivery-address screens end to end through a Host that runs the app against a test
 * server. Every test starts from addresses(), which logs 张伟 in by card and waits until the list
 * has loaded. Moves between screens go through host.follow() and host.back(), and each validation
 * is checked by the toast that toastOf catches. Each test opens its own Host in
 * try-with-resources, so close() runs even when an assertion fails.
 */
package com.lenovo.masses.account;

import static com.lenovo.masses.Person.ZHANG_WEI;
import static com.lenovo.masses.Person.confirm;
import static com.lenovo.masses.Person.tap;
import static com.lenovo.masses.Person.toastOf;
import static com.lenovo.masses.Person.type;
import static com.lenovo.masses.account.Account.ZHANG_PHONE;
import static com.lenovo.masses.account.Account.cardLogin;
import static com.lenovo.masses.account.Account.side;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.lenovo.masses.Host;
import com.lenovo.masses.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The logged-in patient's delivery addresses: list, add, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	/**
	 * The list counts as loaded once 西湖路22号 shows. That address is one of the server's rows for
	 * 张伟, and the edit and delete tests rely on it being there.
	 */
	private static Activity addresses(Host host) {
		Activity main = host.launch();
		cardLogin(host, main, ZHANG_WEI, ZHANG_PHONE);
		side(host, main, "收货地址");
		Activity list = host.follow();
		host.until(() -> Host.screen(list).contains("西湖路22号"));
		return list;
	}

	@Test
	public void listShowsThePatientsOwnAddresses() throws Exception {
		try (Host host = new Host()) {
			String screen = Host.screen(addresses(host));
			// The whole screen text is the failure message, so a failing run prints what was
			// actually shown.
			assertTrue(screen, screen.contains("市中心路1号3单元201") && screen.contains("王芳")
					&& screen.contains("13700000002"));
			// 李娜's
			assertFalse(screen.contains("东湖路8号"));
		}
	}

	@Test
	public void addAndEditWithTheirChecks() throws Exception {
		try (Host host = new Host()) {
			Activity list = addresses(host);
			tap(list, "新增收货地址");
			Activity add = host.follow();
			// The checks run in field order: name, then phone, then address. Each save with the
			// first missing field gives that field's toast.
			assertEquals("请输入收货人姓名！", toastOf(host, () -> tap(add, "保存")));
			type(add, R.id.edtName, "赵敏");
			assertEquals("请输入收货人联系方式！", toastOf(host, () -> tap(add, "保存")));
			type(add, R.id.edtPhone, "13600000006");
			// Two spaces still get the missing-address toast, so whitespace alone counts as no
			// address.
			type(add, R.id.edtAddress, "  ");
			assertEquals("请输入收货人地址！", toastOf(host, () -> tap(add, "保存")));
			type(add, R.id.edtAddress, "南山路5号");
			assertEquals("添加成功!", toastOf(host, () -> tap(add, "保存")));
			// Only a successful save finishes the add screen. back() returns to the list, which
			// then reloads and shows the new row.
			assertTrue(add.isFinishing());
			host.back();
			host.until(() -> Host.screen(list).contains("南山路5号"));
			assertTrue(Host.screen(list).contains("赵敏"));

			// Tapping a row by its consignee's name opens the edit screen filled from that row, so
			// 王芳's row holds 西湖路22号.
			tap(list, "王芳");
			Activity edit = host.follow();
			assertEquals("西湖路22号", ((EditText) edit.findViewById(R.id.edtAddress)).getText().toString());
			assertTrue(Host.screen(edit).contains("修改收货地址"));
			type(edit, R.id.edtAddress, "西湖路66号");
			assertEquals("修改成功!", toastOf(host, () -> tap(edit, "保存")));
			host.back();
			host.until(() -> Host.screen(list).contains("西湖路66号"));
			// The edit replaces the old address in place; the old text is gone rather than kept
			// beside the new one.
			assertFalse(Host.screen(list).contains("西湖路22号"));
		}
	}

	@Test
	public void deleteUntilNoneIsLeft() throws Exception {
		try (Host host = new Host()) {
			Activity list = addresses(host);
			// The first 删除 removes 市中心路1号3单元201 and the second removes 西湖路22号. Since the list is
			// then empty, these were its only two rows.
			tap(list, "删除");
			assertEquals("删除成功!", toastOf(host, () -> confirm(host)));
			host.until(() -> !Host.screen(list).contains("市中心路1号3单元201"));
			assertTrue(Host.screen(list).contains("西湖路22号"));
			tap(list, "删除");
			assertEquals("删除成功!", toastOf(host, () -> confirm(host)));
			host.until(() -> !Host.screen(list).contains("西湖路22号"));
			// Once nothing is left, the list reports it by a toast, so the check reads the latest
			// toast rather than the screen.
			assertEquals("暂无收货地址信息", ShadowToast.getTextOfLatestToast());
		}
	}
}
