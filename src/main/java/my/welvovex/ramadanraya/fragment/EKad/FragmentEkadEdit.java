/*
 * Edits a greeting card. A looping, muted video from the path argument plays behind a card canvas,
 * the user picks a border image, and the user can add a draggable text box with a chosen font,
 * colour and size. Selections arrive as events from the list adapters and are handled by the
 * onEvent overloads, which add or replace child views of card_canvas and canvas. Attach listeners
 * on the border image and the text box keep is_border_attached and is_text_attached current.
 * Saving picks its GIFRendererNew call from those two flags. The menu item fields are only filled
 * in onCreateOptionsMenu, so the handlers that toggle them need the menu created first.
 */
package my.welvovex.ramadanraya.fragment.EKad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.FrameListAdapter;
import my.welvovex.ramadanraya.adapter.TextColorAdapter;
import my.welvovex.ramadanraya.adapter.TextListAdapter;
import my.welvovex.ramadanraya.event.FrameSelectedEvent;
import my.welvovex.ramadanraya.event.TextColorSelectedEvent;
import my.welvovex.ramadanraya.event.TextSelectedEvent;
import my.welvovex.ramadanraya.fragment.BaseFragment;
import my.welvovex.ramadanraya.util.BorderConstants;
import my.welvovex.ramadanraya.util.GIFRendererNew;
import my.welvovex.ramadanraya.util.TextConstants;
import my.welvovex.ramadanraya.view.TextImageButton;

public class FragmentEkadEdit extends BaseFragment implements View.OnClickListener,
        View.OnTouchListener,
        View.OnAttachStateChangeListener,
        SeekBar.OnSeekBarChangeListener {
    /**
     * Argument key for the video path; newInstance writes it and onActivityCreated reads it into
     * mImagePath.
     */
    public static final String ARG_PATH_KEY = "path";

    @Bind(R.id.ll_editor)               protected LinearLayout ll_editor;
    @Bind(R.id.ll_text)                 protected LinearLayout ll_text;
    @Bind(R.id.ll_rv_text_color)        protected LinearLayout ll_rv_text_color;
    @Bind(R.id.vv_ekad)                 protected VideoView vv_ekad;
    @Bind(R.id.btn_edit)                protected TextImageButton btn_edit;
    @Bind(R.id.rv_border)               protected RecyclerView rv_border;
    @Bind(R.id.rv_text)                 protected RecyclerView rv_text;
    @Bind(R.id.rv_text_color)           protected RecyclerView rv_text_color;
    @Bind(R.id.toolbar)                 protected Toolbar mToolbar;
    @Bind(R.id.tab_text)                protected TextView tab_text;
    @Bind(R.id.tab_border)              protected TextView tab_border;
    @Bind(R.id.card_canvas)             protected CardView card_canvas;
    @Bind(R.id.sb_text_size)            protected SeekBar sb_text_size;
    @Bind(R.id.parent)                  protected LinearLayout canvas;

    protected EditText editText;
    protected ImageView iv;
    /**
     * Holds the layout listener currently attached to the text box, so the next drag step can
     * remove it before adding a new one.
     */
    private View.OnLayoutChangeListener widthListener;
    /**
     * Extra text size in sp, from 0 to 100, which onProgressChanged adds to the base size.
     */
    private float scale = 1;

    /**
     * Set and cleared only by the attach and detach callbacks; the save handler reads both flags
     * to choose what to render.
     */
    private boolean is_text_attached = false;
    private boolean is_border_attached = false;
    /**
     * Remembers that the text tab was chosen last, so reopening the editor also shows the colour
     * list.
     */
    protected boolean is_text_color_visible = false;

    protected ImageView iv_border;

    // editText position
    protected float m_prevX;
    /**
     * m_prevX and m_prevY hold the box's last accepted top-left position inside canvas.
     * m_lastTouchX and m_lastTouchY hold the grab point within the box from ACTION_DOWN. m_posX
     * and m_posY hold the proposed position before the bounds check.
     */
    protected float m_prevY;
    protected float m_lastTouchX;
    protected float m_lastTouchY;
    protected float m_posX;
    protected float m_posY;

    protected FrameListAdapter mAdapterBorder;
    protected TextListAdapter mAdapterText;
    protected TextColorAdapter mAdapterTextColor;

    /**
     * Index into BorderConstants.BORDER_IDS of the chosen border; the save handler passes the
     * drawable id at this index.
     */
    protected int frameID;

    private String mImagePath;

    /**
     * Shared by all three lists. setupRecyclerView replaces it on every call, so the
     * visible-position lookups in the onEvent handlers use whichever list was set up last. After
     * onActivityCreated that is the text colour list.
     */
    LinearLayoutManager mLayoutManager;

    /**
     * Both menu item fields stay null until onCreateOptionsMenu runs.
     */
    MenuItem menu_btn_save;
    MenuItem menu_btn_apply;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ekad_edit, container, false);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setHasOptionsMenu makes the host call onCreateOptionsMenu, which fills menu_btn_save and
        // menu_btn_apply.
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        mToolbar.setTitle(getResources().getString(R.string.title_fragment_frame));

        setIsEventSubscriber(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mImagePath = bundle.getString(ARG_PATH_KEY, null);
        }

        // mImagePath has to be read from the arguments before this call, since loadGif passes it
        // to the video view.
        loadGif();

        // To load border to recyclerview_frame
        setupRecyclerView(rv_border, "border");
        tabSelected(tab_border);

        // To load text color to recyclerview_text_color
        setupRecyclerView(rv_text_color, "text_color");
        // Created after the two setup calls and used only once the text tab opens. The true flag
        // makes the first text tab click or font pick create the text box.
        mAdapterText = new TextListAdapter(getActivity());
        mAdapterText.setIsTextCreated(true);
    }

    /**
     * Builds a new horizontal layout manager on each call and attaches it to rv with an adapter
     * chosen by type. The border and text_color types also get a new adapter each time, while text
     * reuses mAdapterText, which must already exist. An unknown type leaves rv untouched but still
     * replaces mLayoutManager.
     */
    private void setupRecyclerView(RecyclerView rv, String type) {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        if (type.equals("border")) {
            mAdapterBorder = new FrameListAdapter(getActivity());
            rv.setLayoutManager(mLayoutManager);
            rv.setHasFixedSize(true);
            rv.setAdapter(mAdapterBorder);
        }
        if (type.equals("text")) {
            rv.setLayoutManager(mLayoutManager);
            rv.setHasFixedSize(true);
            rv.setAdapter(mAdapterText);
        }
        if (type.equals("text_color")){
            mAdapterTextColor = new TextColorAdapter(getActivity());
            rv.setLayoutManager(mLayoutManager);
            rv.setHasFixedSize(true);
            rv.setAdapter(mAdapterTextColor);
        }
    }

    private void loadGif(){
        vv_ekad.setVideoPath(mImagePath);
        // Looping and volume are set in onPrepared because the MediaPlayer is only handed out once
        // the video is ready. A volume of 0 on both channels mutes it.
        vv_ekad.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
                mp.setLooping(true);
                mp.setVolume(0, 0);
            }
        });
        vv_ekad.start();
    }

    /**
     * Opens the editor panel and swaps the save menu item for apply, so it needs the options menu
     * to exist. The colour list comes back only if the text tab was the last one picked.
     */
    @OnClick(R.id.btn_edit)
    public void onClickBtnEdit(){
        ll_editor.setVisibility(View.VISIBLE);
        btn_edit.setVisibility(View.GONE);
        menu_btn_apply.setVisible(true);
        menu_btn_save.setVisible(false);
        if (is_text_color_visible){
            ll_rv_text_color.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Highlights the text tab, shows the font list and text controls, and attaches mAdapterText to
     * rv_text. A text box is created only while the adapter flag is true. createEditText clears
     * that flag, so repeated clicks do not add a second box.
     */
    @OnClick(R.id.tab_text)
    public void onClickTabText(){
        tabSelected(tab_text);
        tabUnSelected(tab_border);
        setVisibility(rv_text, true);
        setVisibility(rv_border, false);
        setupRecyclerView(rv_text, "text");
        ll_text.setVisibility(View.VISIBLE);
        ll_rv_text_color.setVisibility(View.VISIBLE);
        is_text_color_visible = true;
        if (mAdapterText.is_created()){
            createEditText();
        }
    }

    /**
     * Hides the font, size and colour controls. Rebuilding rv_border gives it a new
     * FrameListAdapter and a new mLayoutManager.
     */
    @OnClick(R.id.tab_border)
    public void onClickTabBorder(){
        tabSelected(tab_border);
        tabUnSelected(tab_text);
        setVisibility(rv_text, false);
        setVisibility(rv_border, true);
        setupRecyclerView(rv_border, "border");
        ll_text.setVisibility(View.GONE);
        ll_rv_text_color.setVisibility(View.GONE);
        is_text_color_visible = false;
    }

    /**
     * The old iv_border is removed from card_canvas before loadFrame adds a new one, so the new
     * border takes the place of the previous one.
     */
    public void onEvent(FrameSelectedEvent fse) {
        // To handle border selected by user
        frameID = fse.pos;

        // delete border if it exists
        ImageView border = (ImageView) getActivity().findViewById(R.id.iv_border);
        if (border != null) {
            card_canvas.removeViewInLayout(border);
        }
        loadFrame(BorderConstants.BORDER_IDS[frameID]);


        // add to manage glitch in controlling recyclerview
        {
            // Nudges the list one item past the selection when the selection sits at either
            // visible edge, which brings its neighbour into view. Example: with first visible 2
            // and last visible 5, pos 5 scrolls to 6 and pos 2 scrolls to 1.
            int pos = fse.pos;
            int first = mLayoutManager.findFirstVisibleItemPosition();
            int last = mLayoutManager.findLastVisibleItemPosition();
            // nextPos
            if (pos == last && pos < BorderConstants.BORDER_IDS.length) pos++;
            // prevPos
            if (pos == first && pos > 0) pos--;

            rv_border.smoothScrollToPosition(pos);
        }
    }

    public void onEvent(TextSelectedEvent tse) {

        // Picking a font also creates the text box when none exists, so the typeface below has an
        // editText to apply to.
        if (mAdapterText.is_created()){
            createEditText();
        }

        // To handle font selected by user
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), TextConstants.TEXT_IDS[tse.pos]);
        textEditor(font);

        // add to manage glitch in controlling recyclerview
        {
            int pos = tse.pos;
            int first = mLayoutManager.findFirstVisibleItemPosition();
            int last = mLayoutManager.findLastVisibleItemPosition();
            // nextPos
            if (pos == last && pos < TextConstants.TEXT_IDS.length) pos++;
            // prevPos
            if (pos == first && pos > 0) pos--;

            rv_text.smoothScrollToPosition(pos);
        }
    }

    public void onEvent(TextColorSelectedEvent tcse) {
        // Needs editText to exist. The colour resource at tcse.pos is resolved, and the adapter is
        // told which swatch to mark.
        editText.setTextColor(getResources().getColor(TextConstants.TEXT_COLOR[tcse.pos]));
        mAdapterTextColor.setSelectedPosition(tcse.pos);

        // add to manage glitch in controlling recyclerview
        {
            int pos = tcse.pos;
            int first = mLayoutManager.findFirstVisibleItemPosition();
            int last = mLayoutManager.findLastVisibleItemPosition();
            // nextPos
            if (pos == last && pos < TextConstants.TEXT_IDS.length) pos++;
            // prevPos
            if (pos == first && pos > 0) pos--;

            rv_text_color.smoothScrollToPosition(pos);
        }
    }

    /**
     * Adds the text box and its delete icon as children of canvas. Clearing the adapter flag first
     * is what stops a second box from being made. The seek bar is reset to 0 and hooked to this
     * fragment, so size changes start from the base size.
     */
    private void createEditText() {
        mAdapterText.setIsTextCreated(false);
        sb_text_size.setProgress(0);
        sb_text_size.setOnSeekBarChangeListener(this);

        // Make card_canvas fill its parent
        ViewGroup.LayoutParams params = card_canvas.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // create EditText
        editText = new EditText(getActivity());
        editText.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
        editText.setHint("Teks Anda");
        editText.setHintTextColor(Color.WHITE);
        // This id is how onClick, onTouch and the attach callbacks recognise the box, and how
        // onEditable and removeText find it.
        editText.setId(R.id.text_editor);
        editText.setGravity(Gravity.CENTER);
        editText.setTextColor(Color.WHITE);
        editText.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_txt_editor));
        editText.setLineSpacing(0.5f, 1.5f);
        // The unit is COMPLEX_UNIT_PX because getDimension already returns pixels.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_34_38_sp));
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setClickable(true);
        editText.setOnClickListener(this);
        editText.setOnTouchListener(this);
        // Adding the box to canvas fires onViewAttachedToWindow, which sets is_text_attached.
        editText.addOnAttachStateChangeListener(this);

        // Add EditText to Canvas
        canvas.addView(editText);

        // create delete button
        iv = new ImageView(getActivity());
        // The id R.id.iv routes this icon's clicks to the delete branch of onClick.
        iv.setId(R.id.iv);

        // The size is 60 by 60 pixels, not dp.
        iv.setLayoutParams(new ViewGroup.LayoutParams(60, 60));
        iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_delete));
        iv.setOnClickListener(this);
        iv.setPadding(10,0,0,0);
        canvas.addView(iv);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the views that register this fragment as their click listener.
        switch (v.getId()) {
            case R.id.text_editor:
                onEditable();
                break;
            // Deleting hides the keyboard and removes the text box. It also sets the adapter flag
            // again, so the next text tab click or font pick creates a new box.
            case R.id.iv:
                setKeyboardEnabled(false);
                removeText();
                mAdapterText.setIsTextCreated(true);
                break;
            case R.id.iv_delete_border:
                // delete the delete-button container; throws if it does not exist
                LinearLayout ll_btn_delete = (LinearLayout) getActivity().findViewById(R.id.ll_btn_delete);
                ((ViewGroup)ll_btn_delete.getParent()).removeView(ll_btn_delete);

                // try to delete border if exist, if not, it will fire exception
                ImageView border = (ImageView) getActivity().findViewById(R.id.iv_border);
                ((ViewGroup)border.getParent()).removeView(border);
                break;
        }
    }

    /**
     * A click here only installs a touch listener, which then handles every touch on card_canvas.
     * Each event closes the editor panel and restores the save menu item. On a press outside the
     * focused EditText, the text loses focus and is shown without its editing background.
     */
    @OnClick(R.id.card_canvas)
    public void OnClick(){
        card_canvas.setOnTouchListener((view, event) -> {
            ll_editor.setVisibility(View.GONE);
            btn_edit.setVisibility(View.VISIBLE);
            menu_btn_apply.setVisible(false);
            menu_btn_save.setVisible(true);
            ll_rv_text_color.setVisibility(View.GONE);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View dv = getActivity().getCurrentFocus();
                if (dv instanceof EditText) {
                    Rect outRect = new Rect();
                    dv.getGlobalVisibleRect(outRect);
                    if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        dv.setFocusable(false);
                        dv.setFocusableInTouchMode(false);
                        onUneditable();
                    }
                }
            }
            return true;
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float dX = 0.0f;
        float dY = 0.0f;

        if(v.getId() == R.id.text_editor) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // getX and getY are relative to the box itself, so this records where inside
                    // the box it was grabbed.
                    m_lastTouchX = event.getX();
                    m_lastTouchY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The box moves with the finger, so the offset from the grab point is the step
                    // since the last accepted position.
                    dX = event.getX() - m_lastTouchX;
                    dY = event.getY() - m_lastTouchY;

                    // intial pos
                    m_posX = m_prevX + dX;
                    m_posY = m_prevY + dY;


                    // A step is taken only if the whole box stays strictly inside canvas;
                    // otherwise m_prevX and m_prevY keep their values and the box stays put.
                    // Example: m_prevX 100, grab x 20 and move x 35 give dX 15 and m_posX 115,
                    // which is accepted if 115 plus the box width is under the canvas width.
                    if (m_posX > 0 && m_posY > 0 && (m_posX + v.getWidth()) < canvas.getWidth() && (m_posY + v.getHeight()) < canvas.getHeight()) {
                        m_prevX = m_posX;
                        m_prevY = m_posY;

                        float x2 = m_prevX + v.getWidth();
                        float y2 = m_prevY;

                        // A duration of 0 moves the views at once. The icon's x is the box's right
                        // edge and its y is the box's top.
                        v.animate().x(m_prevX).y(m_prevY).setDuration(0).start();
                        iv.animate().x(x2).y(y2).setDuration(0).start();

                        // Keeps the delete icon beside the text when its width changes while
                        // typing. One listener at a time: the previous move's is removed first.
                        v.removeOnLayoutChangeListener(widthListener);
                        widthListener = (v1, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->{
                            int widthWas = oldRight - oldLeft;
                            if(v1.getWidth() != widthWas)
                            { //width changed, update button pos.
                                float x = m_prevX + v1.getWidth();
                                iv.animate().x(x).y(m_prevY).setDuration(0).start();
                            }
                        };
                        v.addOnLayoutChangeListener(widthListener);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Each finished touch on the box puts it back into edit mode.
                    onEditable();
                    break;
            }
        }
        return true;
    }

    /**
     * Shows the delete icon and the editing background, then focuses the box found by id and
     * forces the keyboard open. The text box must exist.
     */
    public void onEditable(){
        iv.setVisibility(View.VISIBLE);
        editText.setBackground(getResources().getDrawable(R.drawable.bg_txt_editor));

        EditText ett = (EditText) getActivity().findViewById(R.id.text_editor);
        ett.setFocusable(true);
        ett.setFocusableInTouchMode(true);
        ett.requestFocusFromTouch();
        ett.requestFocus();
        ett.findFocus();

        setKeyboardEnabled(true);
    }

    /**
     * Clears the editing backgrounds so the text looks as it will be saved. It then hides the
     * editor panel and colour list and closes the keyboard.
     */
    public void onUneditable(){
        iv.setBackground(null);
        editText.setBackground(null);

        ll_editor.setVisibility(View.GONE);
        btn_edit.setVisibility(View.VISIBLE);
        ll_rv_text_color.setVisibility(View.GONE);


        setKeyboardEnabled(false);
    }

    /**
     * The icon is only hidden here, not removed from canvas, while the text box itself is removed.
     */
    private void removeText() {
        iv.setVisibility(View.GONE);
        // try to delete text_editor if exist, if not, it will fire exception
        EditText ett = (EditText) getActivity().findViewById(R.id.text_editor);
        ((ViewGroup)ett.getParent()).removeView(ett);
    }

    private void textEditor(Typeface font) {
        editText.setTypeface(font);
    }

    /**
     * frameId is a drawable id from BorderConstants.BORDER_IDS, where 0 means no border. The new
     * ImageView shares card_canvas's own layout params object, set to match parent. It is added
     * before loading, so the attach callback sets is_border_attached.
     */
    private void loadFrame(@DrawableRes int frameId){
        ViewGroup.LayoutParams params = card_canvas.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        iv_border = new ImageView(getActivity());
        iv_border.setId(R.id.iv_border);
        iv_border.setLayoutParams(params);
        iv_border.setScaleType(ImageView.ScaleType.FIT_XY);
        iv_border.addOnAttachStateChangeListener(this);
        card_canvas.addView(iv_border);

        // 0 = None
        if(frameId != 0) {
            // Glide skips both its disk and memory caches here, so each pick decodes the drawable
            // again.
            Glide.with(getActivity()).load(frameId).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(iv_border);
        } else {
            // delete border if it exists
            ImageView border = (ImageView) getActivity().findViewById(R.id.iv_border);
            if (border != null) {
                card_canvas.removeViewInLayout(border);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        // The menu starts with save visible and apply hidden; the editor handlers swap the two
        // later.
        inflater.inflate(R.menu.ekad_menu, menu);
        menu_btn_save = menu.findItem(R.id.action_save);
        menu_btn_save.setVisible(true);
        menu_btn_apply = menu.findItem(R.id.action_apply);
        menu_btn_apply.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // If a text box is attached, save first leaves edit mode. Between them, the two if/else
        // chains below cover all four combinations of the attach flags, so each save makes exactly
        // one render call. Only the text cases pass a text bitmap, and every case passes the
        // drawable id at frameID.
        if (id == R.id.action_save) {
            if (is_text_attached){
                onUneditable();
            }

            // if text and border exist
            if(is_text_attached && is_border_attached) {
                int frame_id = BorderConstants.BORDER_IDS[frameID];
                Bitmap textBitmap = drawText(editText.getText().toString(),
                        editText.getTextSize(),
                        editText.getCurrentTextColor(),
                        editText.getTypeface());

                GIFRendererNew.with(getActivity())
                        .setPhotoPath(mImagePath)
                        .setFrameId(frame_id)
                        .setTextToBitmap(textBitmap).render();

            } else if (!is_text_attached && !is_border_attached){
                GIFRendererNew.with(getActivity())
                        .setPhotoPath(mImagePath)
                        .setFrameId(BorderConstants.BORDER_IDS[frameID])
                        .setTextToBitmap(null).render();
            }

            // if text not null, draw only text
            // if text null, draw only border
            if (is_text_attached && !is_border_attached && !editText.getText().toString().equals(null)){
                Bitmap textBitmap = drawText(editText.getText().toString(),
                        editText.getTextSize(),
                        editText.getCurrentTextColor(),
                        editText.getTypeface());

                GIFRendererNew.with(getActivity())
                        .setPhotoPath(mImagePath)
                        .setFrameId(BorderConstants.BORDER_IDS[frameID])
                        .setTextToBitmap(textBitmap).render();
            } else if (!is_text_attached && is_border_attached){
                GIFRendererNew.with(getActivity())
                        .setPhotoPath(mImagePath)
                        .setFrameId(BorderConstants.BORDER_IDS[frameID])
                        .setTextToBitmap(null).render();
            }
        } else if (id == R.id.action_apply){
            ll_editor.setVisibility(View.GONE);
            btn_edit.setVisibility(View.VISIBLE);
            menu_btn_save.setVisible(true);
            menu_btn_apply.setVisible(false);
            ll_rv_text_color.setVisibility(View.GONE);
        }
        else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Renders the text into a transparent bitmap the size of canvas. The text is laid out centred
     * over the box's current width and placed at the box's last drag position, with y moved down a
     * further 66. The line spacing matches the box's 0.5 extra and 1.5 multiplier.
     */
    public Bitmap drawText(String text, float textSize, int textColor, Typeface typeface) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeface);

        StaticLayout mTextLayout = new StaticLayout(text, textPaint, editText.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.5f, 0.5f, false);

        // Create bitmap and canvas to draw to
        Bitmap image = Bitmap.createBitmap(this.canvas.getWidth(), this.canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        Matrix m = new Matrix();
        m.setTranslate(m_prevX, m_prevY+66);
        canvas.setMatrix(m);
        mTextLayout.draw(canvas);

        return image;
    }

    public void tabSelected(TextView tab){
        tab.setTextColor(getResources().getColor(R.color.cyan));
    }

    public void tabUnSelected(TextView tab){
        tab.setTextColor(getResources().getColor(R.color.gray));
    }

    public void setVisibility(RecyclerView rv, boolean b){
        if (b){
            rv.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.GONE);
        }
    }

    /**
     * The attach and detach callbacks keep the two flags in step with whether the border image and
     * the text box are in a window. Views with other ids are ignored.
     */
    @Override
    public void onViewAttachedToWindow(View v){
        switch (v.getId()){
            case R.id.iv_border:
                is_border_attached = true;
                break;

            case R.id.text_editor:
                is_text_attached = true;
                break;
        }

    }

    @Override
    public void onViewDetachedFromWindow(View v){
        switch (v.getId()){
            case R.id.iv_border:
                is_border_attached = false;
                break;

            case R.id.text_editor:
                is_text_attached = false;
                break;
        }
    }

    /**
     * The new size in sp is the base size plus the clamped progress. Example: a base of 60 px at
     * scaledDensity 2 is 30 sp, so progress 10 sets 40 sp and progress 150 is capped at 130 sp.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // convert progress to scale range
        scale = Math.max(0, Math.min(progress, 100));
        // The dimension comes in pixels, so it is turned back into sp before the scale is added.
        editText.setTextSize(getResources().getDimension(R.dimen.font_size_34_38_sp) / getResources().getDisplayMetrics().scaledDensity + scale);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * SHOW_FORCED opens the keyboard for the text box, and restartInput makes the input method
     * reconnect to it. Hiding uses the box's window token.
     */
    private void setKeyboardEnabled(boolean enabled){
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (enabled){
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            imm.restartInput(editText);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * The path travels in the arguments bundle, so onActivityCreated can read it back under
     * ARG_PATH_KEY.
     */
    public static FragmentEkadEdit newInstance(String path) {
        FragmentEkadEdit fragment = new FragmentEkadEdit();

        Bundle args = new Bundle();
        args.putString(ARG_PATH_KEY, path);
        fragment.setArguments(args);

        return fragment;
    }
}
