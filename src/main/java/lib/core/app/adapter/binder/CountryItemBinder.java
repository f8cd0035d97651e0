/*
 * Binds a CountryVO into an item_country cell of a binder-based quick adapter. convert writes the
 * country's name into tvCountryName, and onClick passes the tapped country to the listener given
 * at construction.
 */
package lib.core.app.adapter.binder;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnolin.yd.net.common.vo.CountryVO;
import com.nnjyxr.gaoqingmap.R;

/**
 * One cell of the country grid: the country's name; a tap hands the country to the listener.
 */
public class CountryItemBinder extends QuickItemBinder<CountryVO> {

    public interface OnCountryClickListener {
        void onCountryClick(CountryVO country);
    }

    private final OnCountryClickListener listener;

    public CountryItemBinder(OnCountryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_country;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CountryVO country) {
        holder.setText(R.id.tvCountryName, country.getName());
    }

    @Override
    public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, CountryVO country, int position) {
        // The position is not used; the country object itself identifies the cell.
        listener.onCountryClick(country);
    }
}
