/*
 * Shows the event agenda text of a BazarRamadanDetail passed in the launch intent, and closes when
 * its layout is tapped. start packs the detail under "bazardetail", the key onCreate reads back
 * once setContentView has bound the views.
 */
package my.welvovex.ramadanraya.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.BazarRamadanDetail;

public class AgendaActivity extends BaseActivity {

    @Bind(R.id.text_agenda_detail)
    protected TextView tvAgendaDetail;
    @Bind(R.id.ll_agenda)
    protected LinearLayout llAgenda;

    protected BazarRamadanDetail bazarDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the text is set, because BaseActivity's setContentView override is
        // where tvAgendaDetail gets bound.
        setContentView(R.layout.activity_agenda);
        Bundle extras = getIntent().getExtras();

        if(extras != null){
            bazarDetail = (BazarRamadanDetail) getIntent().getSerializableExtra("bazardetail");
        }
        tvAgendaDetail.setText(bazarDetail.getEventAgenda());
    }


    public static void start(Context mCtx, BazarRamadanDetail bazarRamadanDetail) {
        Bundle bundle = new Bundle();
        // The key must match the one read in onCreate, or the detail is not found.
        bundle.putSerializable("bazardetail", bazarRamadanDetail);
        Intent intent = new Intent(mCtx, AgendaActivity.class);
        intent.putExtras(bundle);
        mCtx.startActivity(intent);
    }

    @OnClick(R.id.ll_agenda)
    public void onClickAgendaLayout() {
        finish();
    }

}
