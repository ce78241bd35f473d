/*
 * Shows country dialling codes in a RecyclerView with sticky letter headers and an index, and
 * marks the row whose code equals the current one. Items go into the base adapter through addAll,
 * and the same list is kept for getPositionForSection. The marked row gets a check icon and text
 * tinted by the app theme. Other rows get a hidden icon and black text. Each header is the first
 * character of an item's sort letters, so consecutive items sharing that character share one
 * header. A row click reports its adapter position to the listener set by setOnItemClickListener.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.CountryCodeMobel;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.widget.IndexAdapter;
import cn.galretra.hangzhouwaizhuan.widget.customRecyclerView.StickyRecyclerHeadersAdapter;

import java.util.List;

public class CountryCodeAdapter extends BaseAdapter<CountryCodeMobel, CountryCodeAdapter.ContactViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, IndexAdapter {

    private Context mContext;
    /**
     * Same list handed to addAll; getPositionForSection reads it directly while bounding its loop
     * with getItemCount, so both must hold the same items in the same order.
     */
    private List<CountryCodeMobel> countryCodeMobel;
    /**
     * Application cast to ThemeData, read for themeGray and themeColor when tinting the selected
     * row.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Code of the currently selected country, compared as a string with each item's code; it must
     * not be null, since equals is called on it.
     */
    private String currentCode;


    public CountryCodeAdapter(Context mContext, List<CountryCodeMobel> countryCodeMobel,String currentCode) {
        super();
        this.countryCodeMobel = countryCodeMobel;
        this.mContext = mContext;
        this.currentCode = currentCode;
        addAll(countryCodeMobel);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_code_item, parent, false);
        return new ContactViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int position) {
        holder.tvCountryCodeName.setText(getItem(position).getCountry());
        holder.tvCountryCode.setText(getItem(position).getCode());
        // String.valueOf lets the comparison work whatever type getCode returns, e.g. currentCode
        // "86" matches a code of 86.
        if (currentCode.equals(String.valueOf(getItem(position).getCode()))) {
            holder.imgCountryCodeIsShow.setVisibility(View.VISIBLE);
            // The check drawable is converted to a bitmap and tinted anew on every bind of the
            // selected row.
            Bitmap bitmap = BitmapUtil.drawableToBitmap3(mContext.getResources().getDrawable(R.drawable.title_submit));
            int color;
            // themeGray 1 forces grey and any value other than 0 or 1 falls back to the
            // theme_color resource. With 0, themeColor must be a string Color.parseColor accepts,
            // such as "#RRGGBB", or it throws IllegalArgumentException.
            if (themeData.themeGray == 1) {
                color = mContext.getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                color = Color.parseColor(themeData.themeColor);
            } else {
                color = mContext.getResources().getColor(R.color.theme_color);
            }
            bitmap = BitmapUtil.tintBitmap(bitmap, color);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            holder.imgCountryCodeIsShow.setImageDrawable(drawable);
            holder.tvCountryCode.setTextColor(color);
            holder.tvCountryCodeName.setTextColor(color);
        }else {
            // Unselected rows reset icon and colours explicitly because recycled holders may still
            // carry the selected styling. INVISIBLE keeps the icon's space so rows stay aligned.
            holder.imgCountryCodeIsShow.setVisibility(View.INVISIBLE);
            holder.tvCountryCode.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tvCountryCodeName.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCountryCodeName;
        public TextView tvCountryCode;
        public ImageView imgCountryCodeIsShow;

        public ContactViewHolder(View itemView) {
            super(itemView);
            tvCountryCodeName = (TextView) itemView.findViewById(R.id.tv_country_code_name);
            tvCountryCode = (TextView) itemView.findViewById(R.id.tv_country_code);
            imgCountryCodeIsShow = (ImageView) itemView.findViewById(R.id.img_country_code_is_show);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the holder's current adapter position, which is
                    // RecyclerView.NO_POSITION (-1) while the row is being removed; a listener
                    // must be set before any row is clicked.
                    onItemClickListener.OnItemClick(getAdapterPosition());
                }
            });
        }
    }

    @Override
    public long getHeaderId(int i) {
        // Header id is the char code of the first sort letter, e.g. 'A' gives 65, and rows with
        // equal ids group under one sticky header; sort letters must be non-empty.
        return getItem(i).getSortLetters().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_code_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int pos) {
        TextView textView = (TextView) viewholder.itemView;
        // Shows the same first character the header id was taken from.
        String str = String.valueOf(getItem(pos).getSortLetters().charAt(0));
        textView.setText(str);
    }


    /**
     * Linear scan returning the first index whose upper-cased first sort letter equals section,
     * e.g. 'C' gives the first C entry, or -1 when no item starts with it.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getItemCount(); i++) {
            if (countryCodeMobel.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }

        return -1;
    }

    //用于给外层调用，触发某item的点击事件
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
