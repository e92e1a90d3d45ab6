/*
 * Runs the support-ticket screen: the user picks a subject, types a description and, when not
 * logged in, a contact email, then the ticket goes to AddTicketPresenter. The subject list is read
 * from the "supportItems" entry in PreferenceStore. When that entry is absent,
 * SupportItemsPresenter fetches the list, and supportItemsLoaded caches it under the same key and
 * fills the spinner. The presenters call back through prepareAddTicket and onTicketAdded, which
 * show and close the shared LoadingDialog around each send. While the screen is up, it posts
 * CountHolder(View.GONE) and a LOCK drawer state, and onDestroyView posts the matching VISIBLE and
 * UNLOCK.
 */
package com.dorrovik.ritmo.fragment.setting.support;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.spinner.MySpinnerAdapter;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.PreferenceStore;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomEditText;
import com.dorrovik.ritmo_core.flow.support.AddTicket;
import com.dorrovik.ritmo_core.flow.support.AddTicketPresenter;
import com.dorrovik.ritmo_core.flow.support.AddTicketView;
import com.dorrovik.ritmo_core.flow.support.SupportItemsPresenter;
import com.dorrovik.ritmo_core.flow.support.SupportItemsView;
import com.dorrovik.ritmo_core.model.support.SupportItemsModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.CountHolder;
import unnamed.LoadingDialog;
import unnamed.UserProfile;

public class FragmentSupport extends TitledFragment implements View.OnClickListener, AddTicketView, SupportItemsView
{

	/**
	 * Cached between onCreateView calls and null until the first inflate; onDestroyView
	 * dereferences it, so it must be set before the view is destroyed.
	 */
	private View                rootView;
	private AddTicket           addTicketPresenter;
	private String              contactEmail;
	private String              contactPhone;
	@BindView(R.id.btnSend)
	CustomButton                btnSend;
	@BindView(R.id.spnrSubject)
	Spinner                     spnrSubject;
	@BindView(R.id.etEmail)
	CustomEditText              etEmail;
	@BindView(R.id.etDesc)
	CustomEditText              etDesc;
	@BindView(R.id.rlEmail)
	RelativeLayout              rlEmail;
	/**
	 * Rebuilt each time a subject list arrives. onClick reads the chosen subject's id from it, and
	 * btnSend gets its click listener only where an adapter is created, so Send does nothing until
	 * a list has been shown.
	 */
	private MySpinnerAdapter    subjectAdapter;
	private MainActivity mainActivity;
	private SupportItemsPresenter supportItemsPresenter;
	/**
	 * Overwritten on each accepted send; holds the subject id of the last ticket sent.
	 */
	private int                 selectedSubjectId;
	@BindView(R.id.toolbar)
	Toolbar toolbar;

	public FragmentSupport()
	{
		setTitle("support");
	}

	/**
	 * Starts an asynchronous load whose result comes back through supportItemsLoaded.
	 */
	final void reloadSupportItems()
	{
		supportItemsPresenter.loadSupportItems();
	}

	private void setupSubjectSpinner()
	{
		/*use the cached support items if present, otherwise load them*/
		if (PreferenceStore.getList(mainActivity, "supportItems") != null)
		{
			btnSend.setOnClickListener(this);

			subjectAdapter = new MySpinnerAdapter(mainActivity, R.layout.item_spinner, PreferenceStore.getList(mainActivity, "supportItems"));
			spnrSubject.setAdapter(subjectAdapter);
			spnrSubject.setBackgroundResource(R.drawable.bg_btn_spinner);

			subjectAdapter.notifyDataSetChanged();
		}
		else
		{
			// post queues the load on the UI thread, so it starts only after onCreateView has
			// returned the view.
			rootView.post(new Runnable()
			{
				@Override
				public void run()
				{
					reloadSupportItems();
				}
			});
		}
	}

	private void goBack(View v)
	{
		mainActivity.onBackPressed();
	}

	/**
	 * The root view is inflated and bound only once and then reused, so typed text and the spinner
	 * selection survive re-creation. The presenters and the CountHolder(View.GONE)/LOCK values are redone
	 * on every call and are matched by CountHolder(View.VISIBLE)/UNLOCK in onDestroyView().
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState)
	{
		// Hides the activity's own toolbar; the toolbar from this layout becomes the action bar
		// further down.
		getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

		mainActivity = (MainActivity) getActivity();
		// Both presenters are rebuilt on every call, each with a new MainModelLayer, and take this
		// fragment as the view that receives their callbacks.
		addTicketPresenter = new AddTicketPresenter(new MainModelLayer(mainActivity), this);
		supportItemsPresenter = new SupportItemsPresenter(new MainModelLayer(mainActivity), this);
		EventBus.getDefault().post(new CountHolder(View.GONE));
		EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.LOCK));
		setHasOptionsMenu(true);
		if (rootView == null)
		{
			// Inflated with no parent because the fragment manager attaches the returned view to
			// the container itself.
			rootView = inflater.inflate(R.layout.frg_support, null);
			ButterKnife.bind(this, rootView);

			// The email row is shown only to guests; for logged-in users onClick takes the contact
			// details from the stored profile instead.
			if (!AppManager.isLoggedIn(mainActivity))
				rlEmail.setVisibility(View.VISIBLE);
			else
				rlEmail.setVisibility(View.GONE);
			toolbar.setTitle("");
			mainActivity.setSupportActionBar(toolbar);
			mainActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			mainActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
			toolbar.setNavigationOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					goBack(v);
				}
			});

			setupSubjectSpinner();
		}
		return rootView;
	}

	/**
	 * Detaches the cached root from its old parent so the next onCreateView can attach it again.
	 * CountHolder(View.VISIBLE) and UNLOCK are sent only when the view was actually attached.
	 */
	@Override
	public void onDestroyView()
	{
		if (rootView.getParent() != null)
		{
			((ViewGroup) rootView.getParent()).removeView(rootView);
			EventBus.getDefault().post(new CountHolder(View.VISIBLE));
			EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.UNLOCK));
		}

		super.onDestroyView();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btnSend:
				assert (etDesc != null);
				// Anything of 3 characters or fewer is rejected. Length is counted after
				// trimming, so "   ab" (5 characters) is rejected as "ab".
				if (etDesc.getText().toString().trim().length() > 3)
				{
					// Both contact fields are reset on every attempt, so a guest send never
					// carries a phone from an earlier logged-in send.
					contactEmail = "";
					contactPhone = "";

					UserProfile userProfile = AppManager.getProfile(mainActivity);

					// A logged-in user sends the profile's email and phone; a guest sends the
					// typed email and an empty phone.
					if (AppManager.isLoggedIn(mainActivity))
					{
						//logined
						contactEmail = userProfile.getEmail();
						contactPhone = userProfile.getPhone();
					}
					else
					{
						if (Utils.isValidEmail(etEmail.getText().toString()))
						{
							contactEmail = etEmail.getText().toString();
							contactPhone = "";
						}
						else
						{
							// break leaves the switch without sending; the error text is wrapped
							// in an IRANSANS font span.
							etEmail.setError(FontSpanHelper.buildFontSpan(mainActivity, "لطفا یک ایمیل معتبر وارد نمایید", FontNames.IRANSANS));
							break;
						}
					}

					// The spinner position indexes the adapter's items, so position 2 sends the id
					// of the third support item.
					selectedSubjectId = subjectAdapter.getSupportItem(spnrSubject.getSelectedItemPosition()).getId();
					// The description is sent trimmed, the same string whose length was checked
					// above.
					addTicketPresenter.add(selectedSubjectId, contactEmail, contactPhone, etDesc.getText().toString().trim());
				}
				else
				{
					etDesc.setError(mainActivity.getString(R.string.error_enter_support_text));
				}
				break;
		}

	}

	@Override
	public void onTicketAdded(boolean isSucceed)
	{
		// Closes the dialog opened in prepareAddTicket whatever the outcome; only success shows a
		// toast, and failure is silent.
		LoadingDialog.getInstance(mainActivity).cancel();
		if (isSucceed)
			Toast.makeText(mainActivity, "ارسال نظر شما با موفقیت انجام شد", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void prepareAddTicket()
	{
		LoadingDialog.getInstance(mainActivity).show();
	}

	@Override
	public void supportItemsLoaded(boolean isSucceed, SupportItemsModel[] supportItems)
	{
		// On failure the spinner, its adapter and the Send listener stay as they were.
		if (isSucceed)
		{
			ArrayList<SupportItemsModel> items = new ArrayList<>();
			for (int i = 0; i < supportItems.length; i++)
			{
				// Inserting at index i when the list already holds i items appends, so the order
				// of the array is kept.
				items.add(i, supportItems[i]);
			}

			// Saved under the key that setupSubjectSpinner checks, so later creations of this
			// screen fill the spinner without a load.
			PreferenceStore.saveList(mainActivity, "supportItems", items);

			btnSend.setOnClickListener(this);

			subjectAdapter = new MySpinnerAdapter(mainActivity, R.layout.item_spinner, items);
			spnrSubject.setAdapter(subjectAdapter);
			spnrSubject.setBackgroundResource(R.drawable.bg_btn_spinner);

			subjectAdapter.notifyDataSetChanged();
		}

	}
}
