/*
 * Drives the family-health device screens against the stub server's "family" data: the device
 * list, binding a device typed in or scanned, editing a bound slot, and transferring a device to
 * another card. Both tests start from FamilyHealthTest.manage for ZHANG_WEI, move between screens
 * with Host and the Person and Ui helpers, and then compare toasts, screen texts and the server's
 * devices and bindings arrays. owner reads a device's owner straight from server data; bindSlot
 * fills and submits the binding form and returns once a toast appears, leaving the caller to check
 * its text.
 */
package com.lenovo.masses.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lenovo.masses.Host;
import com.lenovo.masses.Person;
import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.LX_FamilyHealthBindingActivity;
import com.lenovo.masses.ui.LX_FamilyHealthManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Device management: list, bind by typing or scanning, edit a slot, transfer. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagementTest {


	/**
	 * Scans the server's devices array in order and returns SBYYZ of the first device whose SBLBID
	 * equals sblbid, or null when none matches.
	 */
	static String owner(Host host, String sblbid) {
		for (JsonElement device : host.server.data("family").getAsJsonArray("devices")) {
			if (device.getAsJsonObject().get("SBLBID").getAsString().equals(sblbid)) {
				return device.getAsJsonObject().get("SBYYZ").getAsString();
			}
		}
		return null;
	}

	/** Picks a slot of the device shown, enters card and nickname, and submits. */
	static void bindSlot(Host host, Activity binding, String slot, String card, String nickname) {
		// The slot selector gets its click listener only once the device's details have loaded;
		// tapping before that would do nothing.
		host.until(() -> binding.findViewById(R.id.llSelectUser).hasOnClickListeners());
		Person.tap(binding, "选择用户：");
		Person.pick(host, slot);
		Person.type(binding, R.id.edtPatientId, card);
		Person.type(binding, R.id.edtPatientName, nickname);
		// Cleared so that the toast awaited below comes from this submit, not from an earlier
		// step.
		ShadowToast.reset();
		binding.findViewById(R.id.btnSubmit).performClick();
		host.until(() -> Person.toast() != null);
	}

	@Test
	public void bindsTwoDevicesByTypingAndScanningAndTransfersOne() throws Exception {
		try (Host host = new Host()) {
			LX_FamilyHealthManageActivity manage = FamilyHealthTest.manage(host, Person.ZHANG_WEI);
			host.until(() -> Host.screen(manage).contains("设备编号:BP100001"));
			// ZHANG_WEI's list starts with two bound devices.
			assertTrue(Host.screen(manage).contains("已绑:2"));

			// typed, one type, the device goes straight to its slots
			Activity binding = Person.open(host, "添加设备");
			Person.type(binding, R.id.edtEquipmentId, "BP100002");
			// Typed and checked, a device of one type goes straight to its slot choice with no
			// type to pick.
			binding.findViewById(R.id.btnCheck).performClick();
			bindSlot(host, binding, "用户1 [可绑]", Person.ZHANG_XIAOMEI, "小梅");
			assertEquals("绑定成功!", Person.toast());
			assertTrue(binding.isFinishing());
			host.back();
			host.until(() -> Host.screen(manage).contains("设备编号:BP100002"));
			// Binding a slot to another card leaves the device's owner unchanged.
			assertEquals(Person.ZHANG_WEI, owner(host, "2"));

			// scanned on the binding screen, two types to choose from
			Activity scanned = Person.open(host, "添加设备");
			scanned.findViewById(R.id.ivTwoCode).performClick();
			Activity cancelled = host.follow();
			cancelled.findViewById(R.id.btn_cancel_scan).performClick();
			// Cancelling the scanner sets RESULT_CANCELED; back() closes it without handing that
			// result down.
			assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
			host.back();
			scanned.findViewById(R.id.ivTwoCode).performClick();
			Ui.scan(host, "MX300001");
			assertEquals("MX300001", ((TextView) scanned.findViewById(R.id.edtEquipmentId)).getText().toString());
			// A code matching two device types makes the screen ask for the type before any slot
			// can be chosen.
			host.until(() -> "请选择设备类型".equals(((TextView) scanned.findViewById(R.id.tvSBName)).getText().toString()));
			assertFalse(((BaseActivity) scanned).isLoading());
			Person.tap(scanned, "请选择设备类型");
			Person.pick(host, "体重秤");
			bindSlot(host, scanned, "用户3 [可绑]", Person.ZHANG_WEI, "爸爸");
			assertEquals("绑定成功!", Person.toast());
			host.back();
			host.until(() -> Host.screen(manage).contains("体重秤"));
			// The third device has joined the list.
			assertEquals(3, ((ListView) manage.findViewById(R.id.lvDevices)).getAdapter().getCount());

			// BP100002 goes to 李娜 and leaves this patient's list
			Ui.row(manage, "设备编号:BP100002").findViewById(R.id.btnTransfer).performClick();
			host.follow();
			// turned while it loads, the screen stays a transfer of this device
			Activity transfer = host.rotate();
			host.until(() -> transfer.findViewById(R.id.llInfo).isShown());
			// On a transfer the device code is locked and the recipient's fields show.
			assertFalse(transfer.findViewById(R.id.edtEquipmentId).isEnabled());
			assertTrue(transfer.findViewById(R.id.llBZYInfo).isShown());
			Person.type(transfer, R.id.edtBZYBRBH, Person.LI_NA);
			ShadowToast.reset();
			transfer.findViewById(R.id.btnSubmit).performClick();
			host.until(() -> "转移成功!".equals(Person.toast()));
			host.back();
			host.until(() -> !Host.screen(manage).contains("BP100002"));
			// After the transfer the server records LI_NA as owner of device "2".
			assertEquals(Person.LI_NA, owner(host, "2"));

			// the family screen now counts both device types
			host.back();
			// Leaving the management screen returns to the family screen.
			Activity family = host.top();
			host.until(() -> Host.screen(family).contains("体重秤"));
		}
	}

	@Test
	public void aSlotIsEditedInPlaceAndBindingIsRefusedWhereItMustBe() throws Exception {
		try (Host host = new Host()) {
			LX_FamilyHealthManageActivity manage = FamilyHealthTest.manage(host, Person.ZHANG_WEI);
			host.until(() -> Host.screen(manage).contains("设备编号:BP100001"));

			// a bound slot fills its card and nickname; the nickname is changed
			Activity edit = Person.open(host, "设备编号:BP100001");
			assertTrue(edit instanceof LX_FamilyHealthBindingActivity);
			assertFalse(edit.findViewById(R.id.edtEquipmentId).isEnabled());
			host.until(() -> edit.findViewById(R.id.llSelectUser).hasOnClickListeners());
			Person.tap(edit, "选择用户：");
			Person.pick(host, "用户2 [已绑定]");
			assertEquals(Person.ZHANG_XIAOMEI, ((TextView) edit.findViewById(R.id.edtPatientId)).getText().toString());
			assertEquals("小梅", ((TextView) edit.findViewById(R.id.edtPatientName)).getText().toString());
			Person.type(edit, R.id.edtPatientName, "梅梅");
			edit.findViewById(R.id.btnSubmit).performClick();
			host.until(() -> "绑定成功!".equals(Person.toast()));
			// The test expects the edited slot to be the second entry of the server's bindings
			// array.
			JsonObject binding = host.server.data("family").getAsJsonArray("bindings").get(1).getAsJsonObject();
			assertEquals("梅梅", binding.get("YHNC").getAsString());

			// a slot bound to someone else, and an unknown card, are refused and the screen stays
			host.back();
			Activity again = Person.open(host, "设备编号:BP100001");
			// Slot 1 is bound to someone else, so binding LI_NA there is refused.
			bindSlot(host, again, "用户1 [已绑定]", Person.LI_NA, "娜娜");
			assertEquals("该用户已被他人绑定", Person.toast());
			bindSlot(host, again, "用户1 [已绑定]", "00019999999999", "某人");
			assertEquals("健康卡号不存在", Person.toast());
			// Both refusals keep the binding screen open.
			assertFalse(again.isFinishing());
			host.back();

			// a wrong device code, scanned on the management screen, is not in the catalogue
			manage.findViewById(R.id.ivTwoCode).performClick();
			Ui.scan(host, "ZZ999999");
			Activity wrong = host.follow();
			// Scanning from the management screen opens the binding screen with the scanned code
			// filled in.
			assertEquals("ZZ999999", ((TextView) wrong.findViewById(R.id.edtEquipmentId)).getText().toString());
			ShadowToast.reset();
			wrong.findViewById(R.id.btnCheck).performClick();
			host.until(() -> "该设备没有入库!".equals(Person.toast()));

			// a device another patient owns
			Person.type(wrong, R.id.edtEquipmentId, "BP100003");
			ShadowToast.reset();
			wrong.findViewById(R.id.btnCheck).performClick();
			host.until(() -> "该设备不属于此用户!".equals(Person.toast()));
			// A device owned by another patient shows no details.
			assertFalse(wrong.findViewById(R.id.llInfo).isShown());
			host.back();

			// a transfer to an unknown card
			Ui.row(manage, "设备编号:BP100001").findViewById(R.id.btnTransfer).performClick();
			Activity transfer = host.follow();
			Person.type(transfer, R.id.edtBZYBRBH, "00019999999999");
			ShadowToast.reset();
			transfer.findViewById(R.id.btnSubmit).performClick();
			host.until(() -> "健康卡号不存在".equals(Person.toast()));
			// The failed transfer leaves device "1" with ZHANG_WEI.
			assertEquals(Person.ZHANG_WEI, owner(host, "1"));
			host.back();
		}
	}
}
