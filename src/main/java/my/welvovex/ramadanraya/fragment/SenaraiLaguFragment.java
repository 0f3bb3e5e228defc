/*
 * Lists the program entries for the radio station passed in the arguments under "data". onCreate
 * reads the Radio, and onActivityCreated prepares the RecyclerView and calls loadData. loadData
 * picks entries from built-in string arrays by the station's name, then hands the list to setList,
 * which builds the adapter and chooses visibility.
 */
package my.welvovex.ramadanraya.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.RadioSenaraiLaguAdapter;
import my.welvovex.ramadanraya.model.Radio;
import my.welvovex.ramadanraya.model.SenaraiLagu;
import android.support.v7.widget.DividerItemDecoration;

public class SenaraiLaguFragment extends BaseFragment {

    @Bind(R.id.recycle)
    protected RecyclerView mRecyclerView;

    protected Radio radio;
    public LinearLayoutManager mLayoutManager;
    private List<SenaraiLagu> senaraiLaguList;
    public RadioSenaraiLaguAdapter senaraiLaguAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            radio = (Radio) args.getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_senarai_lagu, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh list is made on each call, so a repeated onActivityCreated starts empty instead
        // of adding the same entries twice.
        senaraiLaguList = new ArrayList<>();
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(mLayoutManager);
        loadData();
    }

    private void loadData() {
        if (radio != null) {
            // Matching is exact and case-sensitive. "Hot FM" adds two entries tagged "HOT", "Kool
            // FM" adds one tagged "KOOL", and any other name, or a null radio, adds none.
            if ((radio.getName()).equals("Hot FM")) {
                // The loop runs over the title array and indexes the description and URL arrays
                // with the same i, so those arrays must be at least as long as the title array.
                for (int i = 0; i < titleHotFM.length; i++) {
                    senaraiLaguList.add(new SenaraiLagu(titleHotFM[i], descHotFM[i], urlHotFm[i], "HOT"));
                }
            }

            if ((radio.getName()).equals("Kool FM")) {
                for (int i = 0; i < titleKoolFM.length; i++) {
                    senaraiLaguList.add(new SenaraiLagu(titleKoolFM[i], descKoolFM[i], urlKoolFM[i], "KOOL"));
                }
            }
        }
        setList();
    }

    public void setList() {
        senaraiLaguAdapter = new RadioSenaraiLaguAdapter(getActivity(), senaraiLaguList);
        mRecyclerView.setAdapter(senaraiLaguAdapter);
        senaraiLaguAdapter.notifyDataSetChanged();
        // An empty list, such as for an unlisted station, hides the RecyclerView; a later
        // non-empty call shows it again.
        if (senaraiLaguList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These are parallel arrays: index i of the title, description and URL arrays together make
     * one entry.
     */
    String[] titleHotFM = {"Hot FM Hot Ramadan", "Hot FM Hot Nasyid"};
    String[] descHotFM = {"", ""};
    String[] urlHotFm = {"http://s20.postimg.org/3o64towkd/hotramadan.jpg", "http://s20.postimg.org/4p6ditdjx/hotnasyid.jpg"};

    String[] titleKoolFM = {"Kool FM Ramadan Kool"};
    String[] descKoolFM = {""};
    String[] urlKoolFM = {"http://s20.postimg.org/o5r35c8nx/ramadankool.jpg"};
}
