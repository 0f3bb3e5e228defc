/*
 * Shows the detail page of one radio station, passed in the arguments under "data": its name as
 * the title, a swipeable image slider with a dot indicator, and a list fed by RadioCustomAdapter.
 * onCreate must read the Radio before onViewCreated, which uses it for the analytics screen name,
 * the title, the list data and the slider pages. The reminder, share and favourite icons are bound
 * to click handlers but hidden when the view is created.
 */
package my.welvovex.ramadanraya.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.RadioCustomAdapter;
import my.welvovex.ramadanraya.adapter.RadioSlidingImageAdapter;
import my.welvovex.ramadanraya.model.AktivitiRadioSlidingImage;
import my.welvovex.ramadanraya.model.Radio;

public class RadioAktivitiFragment extends BaseFragment {

    @Bind(R.id.indicator)
    protected CirclePageIndicator cpi_featured;


    @Bind(R.id.vp_featured)
    protected ViewPager vp_featured;

    @Bind(R.id.recycle)
    protected RecyclerView recyclerView;

    @Bind(R.id.radio_reminder)
    protected ImageView reminder;
    @Bind(R.id.radio_share)
    protected ImageView share;
    @Bind(R.id.radio_favourite)
    protected ImageView favourite;
    @Bind(R.id.radio_title)
    protected TextView mTitle;


    protected RadioCustomAdapter radioCustomAdapter;
    private Radio radio;
    private RadioSlidingImageAdapter radioSlidingImageAdapter;

    public LinearLayoutManager mLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built once per fragment instance, before any view exists, so
        // onViewCreated can fill it and attach it.
        radioCustomAdapter = new RadioCustomAdapter();
        Bundle args = getArguments();
        if (args != null) {
            radio = (Radio) args.getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.radio_detail_activity, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // INVISIBLE rather than GONE hides the three icons but keeps their space in the layout.
        reminder.setVisibility(View.INVISIBLE);
        share.setVisibility(View.INVISIBLE);
        favourite.setVisibility(View.INVISIBLE);

        mAnalyticsHelper.sendScreenName(radio.getName());
        // setData fills the adapter with the Radio before the adapter is attached to the
        // RecyclerView below.
        setData();
        setImageSliding();

        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setAdapter(radioCustomAdapter);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    private void setData() {
        mTitle.setText(radio.getName());
        radioCustomAdapter.setList(radio);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.radio_reminder)
    protected void onReminderClick() {

    }

    @OnClick(R.id.radio_favourite)
    protected void onFavClick() {

    }

    @OnClick(R.id.radio_share)
    protected void onShareClick() {

    }

    private void setImageSliding() {
        List<AktivitiRadioSlidingImage> listImage = new ArrayList<>();
        // The slider gets one page per image entry of the Radio, in order. For example, three
        // images give three pages and three indicator dots; an empty image list leaves the pager
        // empty.
        for (int i = 0; i < radio.getImages().size(); i++) {
            listImage.add(new AktivitiRadioSlidingImage(radio.getImages().get(i)));
        }
        //buat adapter dengan context, list url dan flag
        radioSlidingImageAdapter = new RadioSlidingImageAdapter(getActivity(), getContext(), listImage, "image");
        vp_featured.setAdapter(radioSlidingImageAdapter);
        // The indicator reads the page count and position from the pager, so it is attached only
        // after the adapter is set.
        cpi_featured.setViewPager(vp_featured);
    }

}
