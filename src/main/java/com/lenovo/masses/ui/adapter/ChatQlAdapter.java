/*
 * Binds group-chat messages to rows that hold both a sent-message layout and a received-message
 * layout, and shows only one of them per message. A message counts as sent when its BRBH matches
 * the logged-in patient's BRBH and it carries no doctor name (YSXM). Sent rows show the text, a
 * gender avatar, an optional image loaded from a URL or a local file, and a delivery status
 * indicator. Received rows show either a doctor avatar that opens a business card, or a gender
 * avatar with a partly masked nickname, plus an optional image. Images open full screen through
 * SeedImageClickListener or GetImageClickListener, and the sent-side avatar opens user info
 * through UserInfoClickListener.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.ChatQLMessage;
import com.lenovo.masses.publics.asynimageview.AsynImageView;
import com.lenovo.masses.utils.BitmapCache;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.CusTextView;

import java.util.List;
import java.util.regex.Pattern;

/**
* 群聊适配器
*/
public final class ChatQlAdapter extends BaseListAdapter<ChatQLMessage> {

	public ChatQlAdapter(List<ChatQLMessage> chatQlList) {
		super(chatQlList);
	}

	private final class ViewHolder{

		RelativeLayout sendLayout;
		RelativeLayout getLayout;
		ImageView sendHeadView;
		ImageView getHeadView;
		TextView nicknameView;
		
		CusTextView sendMessageView = null;
		
		AsynImageView sendImageView = null;
		
		ImageView loadingView = null;
		
		CusTextView getMessageView = null;
		
		AsynImageView getImageView = null;
	}

	/**
	 * Reassigned on every getView call. It points at the holder of the row being bound, which is
	 * either freshly created or taken from the recycled view's tag.
	 */
	ViewHolder holder = null;

	@Override
	public View getView(final int position, View view, ViewGroup group) {

		if (view == null) {
			view = CommonUtils.inflateView(R.layout.chat_ql_row);
			holder = new ViewHolder();
			holder.sendLayout = (RelativeLayout) view.findViewById(R.id.sendRL);
			holder.getLayout = (RelativeLayout) view.findViewById(R.id.getRL);
			holder.sendHeadView = (ImageView) view.findViewById(R.id.ivHeadSeed);
			holder.getHeadView = (ImageView) view.findViewById(R.id.ivHeadGet);
			holder.nicknameView = (TextView) view.findViewById(R.id.tvYHNC);
			holder.sendMessageView = (CusTextView) view.findViewById(R.id.tvMessageSeed);
			holder.sendImageView = (AsynImageView) view.findViewById(R.id.ivMessageImgSeed);
			holder.loadingView = (ImageView) view.findViewById(R.id.chat_msg_loading);
			holder.getMessageView = (CusTextView) view.findViewById(R.id.tvMessageGet);
			holder.getImageView = (AsynImageView) view.findViewById(R.id.ivMessageImgGet);
			view.setTag(holder);
		}else{  
			holder = (ViewHolder)view.getTag();
		}
		ChatQLMessage chatQl = getItemAt(position);

		String ysxm = chatQl.getYSXM();
		// A message from the same BRBH that does carry a doctor name is shown as received, on the
		// left, with the doctor avatar.
		if(chatQl.getBRBH().equals(HospitalDataStore.getPatient().getBRBH()) && CommonUtils.isBlank(ysxm)){ //发送信息
			holder.sendLayout.setVisibility(View.VISIBLE);
			holder.getLayout.setVisibility(View.GONE);
			String content = chatQl.getLTNR();
			if(!CommonUtils.isBlank(content)){
				holder.sendMessageView.setVisibility(View.VISIBLE);
				holder.sendMessageView.setText(content);
			}else{
				holder.sendMessageView.setVisibility(View.GONE);
				holder.sendMessageView.setText("");
			}
			// A BRXB of "男" selects the man avatar. Any other value, including an empty one,
			// selects the woman avatar.
			if(chatQl.getBRXB().equals("男")){
				holder.sendHeadView.setBackgroundResource(R.drawable.i_qun_man);
			}else{
				holder.sendHeadView.setBackgroundResource(R.drawable.i_qun_woman);
			}
			String imgPath = chatQl.getDMT();
			if(!CommonUtils.isBlank(imgPath)){
				// Any path containing "http" is loaded as a URL. Any other path is decoded through
				// BitmapCache as a local file, which allows a just-sent local image to be shown
				// before it has a URL.
				if(imgPath.indexOf("http")>=0){
					holder.sendImageView.setImageUrl(imgPath);
				}else{
					holder.sendImageView.setLocalBitmap(BitmapCache.loadBitmap(imgPath));
				}
				holder.sendImageView.setVisibility(View.VISIBLE);
				holder.sendImageView.setOnClickListener(new SeedImageClickListener(this,imgPath));
			}else{
				// Clearing the bitmap stops a recycled row from keeping an earlier message's
				// image.
				holder.sendImageView.setLocalBitmap(null);
				holder.sendImageView.setVisibility(View.GONE);
			}
			String status = chatQl.getStatus();
			if(!CommonUtils.isBlank(status)){
				// Status is compared case-insensitively. "sending" shows a spinning loading icon,
				// "sended" hides the indicator, and any other non-blank value shows the error icon
				// with no animation. A blank status hides the indicator.
				if(status.equalsIgnoreCase("sending")){
					holder.loadingView.setVisibility(View.VISIBLE);
					holder.loadingView.setImageResource(R.drawable.i_loading);
					Animation operatingAnim = AnimationUtils.loadAnimation(BaseActivity.currentActivity, R.anim.rotate_loading); 
					holder.loadingView.startAnimation(operatingAnim);
				}else if(status.equalsIgnoreCase("sended")){
					holder.loadingView.clearAnimation();
					holder.loadingView.setVisibility(View.GONE);
				}else{
					holder.loadingView.setVisibility(View.VISIBLE);
					// The animation is cleared before the error icon is set, so a row recycled
					// from a sending message does not keep spinning.
					holder.loadingView.clearAnimation();
					holder.loadingView.setImageResource(R.drawable.i_chat_error);
				}
			}else{
				holder.loadingView.clearAnimation();
				holder.loadingView.setVisibility(View.GONE);
			}
		}else{  //接受信息
			holder.sendLayout.setVisibility(View.GONE);
			holder.getLayout.setVisibility(View.VISIBLE);
			String content = chatQl.getLTNR();
			if(!CommonUtils.isBlank(content)){
				holder.getMessageView.setVisibility(View.VISIBLE);
				holder.getMessageView.setText(content);
			}else{
				holder.getMessageView.setVisibility(View.GONE);
				holder.getMessageView.setText("");
			}
			if(!CommonUtils.isBlank(ysxm)){
				holder.nicknameView.setText(ysxm);
				holder.getHeadView.setBackgroundResource(R.drawable.i_qun_doctor);
				// The doctor-card listener ignores this row's data. Every doctor avatar opens the
				// card for the same current friend held by LX_ChatQLActivity.
				holder.getHeadView.setOnClickListener(new DoctorCardClickListener(this));
			}else{
				if(chatQl.getBRXB().equals("男")){
					holder.getHeadView.setBackgroundResource(R.drawable.i_qun_man);
				}else{
					holder.getHeadView.setBackgroundResource(R.drawable.i_qun_woman);
				}
				String nickname = chatQl.getBRNC();
				if(!CommonUtils.isBlank(nickname)){
					holder.nicknameView.setVisibility(View.VISIBLE);
					// Masks the first character of a non-doctor nickname. For "Alice", firstName
					// is "A", and the quoted replaceFirst hits index 0, giving "*lice".
					// Pattern.quote keeps a first character such as "." or "(" from being read as
					// a regex.
					String firstName = nickname.substring(0, 1);
					nickname = nickname.replaceFirst(Pattern.quote(firstName),"*");
					holder.nicknameView.setText(nickname);
				}else{
					holder.nicknameView.setVisibility(View.GONE);
				}
				// The listener is removed so that a recycled row that used to show a doctor does
				// not open a business card for an ordinary user.
				holder.getHeadView.setOnClickListener(null);
			}
			String imgPath = chatQl.getDMT();
			if(!CommonUtils.isBlank(imgPath)){
				holder.getImageView.setVisibility(View.VISIBLE);
				if(imgPath.indexOf("http")>=0){
					holder.getImageView.setImageUrl(imgPath);
				}
				holder.getImageView.setOnClickListener(new GetImageClickListener(this,imgPath));
			}else{
				holder.getImageView.setVisibility(View.GONE);
			}
		}

		// This is set on every row, but the sent-side avatar is visible only for sent messages.
		// Received rows never expose this listener.
		holder.sendHeadView.setOnClickListener(new UserInfoClickListener(this,position));

		return view;
	}

}
