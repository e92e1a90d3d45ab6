/*
 * Binds a list of order transactions into recycler rows showing a status icon, a title, an amount
 * and a date converted to the Persian calendar. Each bind fills the row directly, except the date,
 * which is parsed and converted on a new background thread and then posted back through a handler.
 * The row's tag guards against a recycled row showing an older transaction's date. Binding the
 * last position notifies a bottom-reached listener, and row taps report the bound position to a
 * click listener.
 */
package com.dorrovik.ritmo.adapter.transaction;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.calendar.CalendarWrapper;
import com.dorrovik.ritmo.calendar.DateConverter;
import com.dorrovik.ritmo.calendar.PersianDate;
import com.dorrovik.ritmo.common.main.OnBottomReachedListener;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.webservice.model.OrderTransaction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AdapterTransaction<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	private Context context;
	/**
	 * Created with the constructing thread's looper, so date text posted from background threads
	 * is applied on that thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Elements are cast to OrderTransaction when bound, so every element must be one; a null list
	 * yields zero rows.
	 */
	private ArrayList<T> items;
	/**
	 * Called on every bind of the last position, so it must be set before the list is shown.
	 */
	private OnBottomReachedListener onBottomReachedListener;
	private OnItemClickListener itemClickListener;

	public AdapterTransaction(Context context, ArrayList<T> items, OnItemClickListener itemClickListener)
	{
		this.context = context;
		this.items = items;
		this.itemClickListener = itemClickListener;
	}


	@Override
	public int getItemCount() {
		return (null != items ? items.size() : 0);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return inflateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		TransactionViewHolder holder = (TransactionViewHolder) viewHolder;
		bindTransaction(holder, position);
	}

	public void bindTransaction(final TransactionViewHolder holder, final int position)
	{
		  // Trigger the bottom reached event.
		if (position == items.size() - 1)
			onBottomReachedListener.onBottomReached(position);

		final OrderTransaction transaction = (OrderTransaction) items.get(position);

		if (transaction.isSuccessful)
			holder.typeImage.setImageResource(R.drawable.ic_accepted_transaction);
		else
			holder.typeImage.setImageResource(R.drawable.ic_rejected_transaction);


		// Clearing the text and tagging the row with this transaction first means a recycled row
		// never keeps a previous date. It also lets the posted update below tell whether the row
		// still belongs to this transaction.
		holder.dateText.setText("");
		holder.dateText.setTag(transaction);
		if (transaction.createDate != null)
		{
			// Persian date
			new Thread(new Runnable()
			{
				// This thread runs in the background
				@Override
				public void run()
				{
					Date date;
					// Expects a zone-less timestamp such as year-month-day, a literal T, then
					// hour:minute:second. Text that fails to parse leaves the date text empty.
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
					try {
						date = dateFormat.parse(transaction.createDate);
					} catch (ParseException e) {
						e.printStackTrace();
						date = null;
					}

					if (date != null)
					{
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(date);

						PersianDate persianDate = DateConverter.gregorianToPersian(new CalendarWrapper(calendar));

						final PersianDate finalPersianDate = persianDate;
						handler.post(new Runnable()
						{
							@Override
							public void run() {
								// Identity check: if the row was rebound before the conversion
								// finished, the stale date is dropped. Parts are joined without
								// padding, so year 1402, month 3, day 5 reads 1402/3/5.
								if (holder.dateText.getTag() == transaction)
									holder.dateText.setText(finalPersianDate.getYear() + "/" + finalPersianDate.getMonth() + "/" + finalPersianDate.getDay());
							}
						});

					}
				}
			}).start();
		}

		holder.amountText.setText(transaction.amountInTomans + " " + context.getString(R.string.payment_tooman));
		// A null title type gets the balance-increase label, and "album" and "track" get their own
		// labels. Any other value leaves whatever text the row held before.
		if (transaction.titleType == null)
			holder.titleText.setText(context.getString(R.string.payment_increase_balance));
		else
		{
			if (transaction.titleType.equals("album"))
				holder.titleText.setText(context.getString(R.string.album));
			else if (transaction.titleType.equals("track"))
				holder.titleText.setText(context.getString(R.string.payment_music));
		}

		// The position is captured at bind time, and the listener is null-checked at tap time so
		// the adapter works without one.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if (itemClickListener != null)
					itemClickListener.setOnItemClickListener(position);
			}
		});

	}

	public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener)
	{
		this.onBottomReachedListener = onBottomReachedListener;
	}

	/**
	 * Replaces the list reference and redraws every row.
	 */
	public void setItems(ArrayList<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public TransactionViewHolder inflateViewHolder(ViewGroup parent, int viewType)
	{
		// Inflating with attachToRoot false lets the recycler attach the row itself, while layout
		// params still come from the parent.
		return new TransactionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_transaction, parent, false));
	}

	public class TransactionViewHolder extends RecyclerView.ViewHolder
	{
		public CustomTextView amountText;
		public CustomTextView titleText;
		public CustomTextView dateText;
		public ImageView typeImage;

		public TransactionViewHolder(View itemView) {
			super(itemView);

			amountText = (CustomTextView) itemView.findViewById(R.id.txtBalance);
			titleText = (CustomTextView) itemView.findViewById(R.id.txtType);
			dateText = (CustomTextView) itemView.findViewById(R.id.txtDate);
			typeImage = (ImageView) itemView.findViewById(R.id.imgType);
		}
	}


	public interface OnItemClickListener {
		void setOnItemClickListener(int position);
	}

}
