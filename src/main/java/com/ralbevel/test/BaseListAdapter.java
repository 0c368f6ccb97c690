/*
 * Generic RecyclerView adapter base that holds the item list and a row layout, pairs each list
 * edit with the matching RecyclerView change notice, and routes row taps to optional listeners.
 * Subclasses supply onCreateViewHolder and onBindViewHolder, inflating rows with inflateView and
 * reading items with getData. Selection state comes from SelectableAdapter. The list is kept by
 * reference, so the caller and the adapter share one list object.
 */
package com.ralbevel.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T extends BaseListAdapter.ViewHolder, DT> extends SelectableAdapter<T> {

    private OnItemActionListener onItemActionListener;
    private OnItemClickedListener onItemClickedListener;
    private OnItemLongClickedListener onItemLongClickedListener;
    /**
     * setAnimation runs its scale-in only while this is true; it starts enabled.
     */
    private boolean mAnimationEnabled = true;
    public String parentCat = "";
    public String subCat = "";
    private List<DT> mDataList;
    private Context mContext;
    /**
     * Layout for the one-argument inflateView; stays 0 when the two-argument constructor is used.
     */
    private int resID;


    public BaseListAdapter(Context context, List<DT> dataList) {
        mDataList = dataList;
        mContext = context;
    }

    public BaseListAdapter(Context context, List<DT> dataList, int viewResID) {
        mDataList = dataList;
        mContext = context;
        resID = viewResID;
        notifyDataSetChanged();
    }

    public void addData(int position, DT data) {
        mDataList.add(position, data);
        notifyItemInserted(position);
    }

    public void addData(DT data) {
        mDataList.add(data);
        // The appended item sits at the last index, size minus one.
        notifyItemInserted(mDataList.size() - 1);
    }

    /**
     * An empty list before the add gets a full refresh; otherwise only the appended range is
     * notified, e.g. 5 old items plus 3 new notifies positions 5 to 7.
     */
    public void addDataList(List<DT> data) {
        int oldListSize = mDataList.size();
        mDataList.addAll(data);
        int newListSize = data.size();
        if (oldListSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldListSize, newListSize);
        }
    }

    /**
     * Replaces one item but rebinds every row.
     */
    public void changeData(int index, DT data) {
        mDataList.set(index, data);
        notifyDataSetChanged();

    }

    public void cleanUp() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public Context getContext() {
        return mContext;
    }

    public DT getData(int position) {
        return mDataList.get(position);
    }

    public List<DT> getDataList() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Inflates without attaching to parent so RecyclerView can add the view itself; relies on
     * resID from the three-argument constructor.
     */
    public View inflateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(resID, parent, false);
    }

    public View inflateView(ViewGroup parent, int resID) {
        return LayoutInflater.from(parent.getContext()).inflate(resID, parent, false);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void removeItem(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Starts the view at zero scale and grows it to full size over 300 ms, slowing toward the end.
     */
    public void setAnimation(View viewToAnimate, int position) {
        if (mAnimationEnabled) {
            viewToAnimate.setScaleX(0f);
            viewToAnimate.setScaleY(0f);
            viewToAnimate.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).setInterpolator(new DecelerateInterpolator());

        }
    }

    public void setAnimationEnabled(boolean animation) {
        mAnimationEnabled = animation;
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.onItemActionListener = onItemActionListener;
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public void setOnItemLongClickedListener(OnItemLongClickedListener onItemLongClickedListener) {
        this.onItemLongClickedListener = onItemLongClickedListener;
    }

    /**
     * Replaces the held list reference and rebinds every row.
     */
    public void updateDataList(List<DT> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void updateDataList(List<DT> dataList, String parentCat, String subCat) {
        this.parentCat = parentCat;
        this.subCat = subCat;
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Row holder whose whole item view reports taps and long taps to the adapter's listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        protected Context context;
        protected View mainView;

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            this.mainView = itemView;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        /**
         * Makes a child view report its own id and the row's layout position to
         * onItemActionListener, so one listener can tell which control in which row was tapped.
         */
        public void enableOnClickListener(View targetView) {
            targetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int targetViewId = v.getId();
                    int position = getLayoutPosition();
                    if (onItemActionListener != null)
                        onItemActionListener.onAction(v, targetViewId, position);
                }
            });
        }

        public View getMainView() {
            return mainView;
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is the position as currently drawn, which can differ from the
            // adapter position while updates are pending.
            final int position = getLayoutPosition();
            if (onItemClickedListener != null)
                onItemClickedListener.onItemClicked(position);

            // Every row is rebound after a tap, whether or not a listener is set.
            notifyDataSetChanged();
        }

        @Override
        public boolean onLongClick(View v) {
            final int position = getLayoutPosition();
            // Long taps use a separate listener type whose method has the same name as the click
            // listener's.
            if (onItemLongClickedListener != null)
                onItemLongClickedListener.onItemClicked(position);

            notifyDataSetChanged();
            // Returning true consumes the long press, so no normal click follows it.
            return true;
        }
    }

    public interface OnItemLongClickedListener {
        void onItemClicked(int position);
    }

    public interface OnItemClickedListener {
        void onItemClicked(int position);
    }

    public interface OnItemActionListener {
        void onAction(View view, int id, int position);
    }
}
