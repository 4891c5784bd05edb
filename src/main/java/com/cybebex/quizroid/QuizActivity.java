/*
 * Runs a timed quiz for the level passed in the "plevel" intent extra, loading that level's
 * questions from DatabaseHandler into a list and scoring answers as boxes are ticked. The adapter
 * makes each row a single-choice group: it keeps per-row checked state in four boolean arrays,
 * moves myScore up or down by one on each click, and records wrong picks in my_ans by row
 * position. A ten-minute CountDownTimer refreshes the clock and the elapsed-time string took_time
 * every half second. When it finishes, or when submit is pressed, a scorecard dialog opens; it
 * saves the score through MyAsync into ScoreDB, then closes the screen or opens GetAnswers.
 */
package com.cybebex.quizroid;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cybebex.quizroid.utils.DatabaseHandler;
import com.cybebex.quizroid.utils.Model;
import com.cybebex.quizroid.utils.MyApp;
import com.cybebex.quizroid.utils.Person;
import com.cybebex.quizroid.utils.ScoreDB;

import java.io.IOException;
import java.util.ArrayList;

public class QuizActivity extends MyApp implements OnClickListener {

    /**
     * Caches the question text and the four option boxes of one row; it is stored as the row
     * view's tag so a recycled row skips the findViewById lookups.
     */
    public class ViewHolder {
        TextView tv_question;
        CheckBox cb_opa;
        CheckBox cb_opb;
        CheckBox cb_opc;
        CheckBox cb_opd;
    }

    ListView main_list;

    MyAdapter adapter;
    Button bt_submit, bt_cancel;
    TextView textViewShowTime;
    CountDownTimer countDownTimer;
    /**
     * Length of the countdown, set in onCreate to 600 000 ms, which is ten minutes.
     */
    long totalTimeCountInMilliseconds;

    long timeBlinkInMilliseconds; // start time of start blinking
    /**
     * Starts false, so the first tick of the blink phase hides the clock and the next one shows it
     * again.
     */
    boolean blink;
    String ans;
    String name;
    Context context;
    /**
     * Running count of correct options that are ticked right now; clicks raise and lower it, and
     * the scorecard reads and saves it.
     */
    int myScore = 0, grid_pos;
    ScoreDB mydb;
    Person person;
    ArrayList<Person> pps = new ArrayList<>();
    ProgressDialog PD;
    /**
     * took_time is the elapsed time as "mm:ss", rewritten on every tick, and level is the "plevel"
     * extra that picks both the questions and the TF layout.
     */
    String took_time, level;
    DatabaseHandler db;
    String message, score, datetime;
    String levels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.quiz_main_list);

        context = this;

        main_list = (ListView) findViewById(R.id.list_quiz_main);
        bt_submit = (Button) findViewById(R.id.bt_submit);
        bt_cancel = (Button) findViewById(R.id.bt_cancel);

        main_list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        main_list.setItemsCanFocus(false);

        // get the level from previous screen.
        level = getIntent().getExtras().getString("plevel");
        // Maps a row position to the text of the wrong option picked there; rows answered
        // correctly or left blank have no entry.
        my_ans = new SparseArray<String>();

        // ScoreDB is opened once here and kept for addLevel in the scorecard and addScore in
        // MyAsync.
        mydb = new ScoreDB(context);
        mydb.open();

        textViewShowTime = (TextView) findViewById(R.id.tv_timer);
        // 1 second = 1000 mili seconds
        totalTimeCountInMilliseconds = 10 * 60 * 1000;
        // 90 seconds blink before it gets finished
        timeBlinkInMilliseconds = 90 * 1000;

        // The timer starts before the question database is prepared, so setup time counts against
        // the ten minutes.
        startCountDownTimer();

        db = new DatabaseHandler(context);
        // A failed createDataBase is only printed, and getChildlist still runs afterwards.
        try {
            db.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The level's questions become the adapter's list, so a row position is also the
        // question's index.
        adapter = new MyAdapter(context, db.getChildlist(level));
        main_list.setAdapter(adapter);
        main_list.setItemsCanFocus(false);

        bt_submit.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);

    }

    /**
     * Method to decrement time by 500 milliseconds using CountDownTimer class
     */
    private void startCountDownTimer() {
        // 500 means, onTick function will be called at every 500 milliseconds

        countDownTimer = new CountDownTimer(totalTimeCountInMilliseconds, 500) {

            // Called about every 500 ms with the time left; integer division truncates, so 449 600
            // ms left gives 449 seconds and shows "07:29".
            @Override
            public void onTick(long leftTimeInMilliseconds) {
                long seconds = leftTimeInMilliseconds / 1000;

                // Below 90 000 ms, under 1:30 left, the text turns red and its visibility flips on
                // each tick, so it flashes once a second.
                if (leftTimeInMilliseconds < timeBlinkInMilliseconds) {
                    textViewShowTime.setTextColor(Color.parseColor("#FF0000"));

                    if (blink) {
                        textViewShowTime.setVisibility(View.VISIBLE);
                        // if blink is true, textview will be
                        // visible
                    } else {
                        textViewShowTime.setVisibility(View.INVISIBLE);
                    }
                    blink = !blink; // toggle the value of blink
                }

                // convert left seconds to mm:ss format
                long mints = seconds / 60;
                long sec = seconds % 60;
                // Elapsed time comes from the remaining time on the ten-minute clock. With 7:30
                // left, mints is 7 and sec is 30, which gives 9 - 7 = 2 and 60 - 30 = 30, stored
                // as "02:30". With 7:00 left the seconds roll over, giving "03:00".
                long took_time_min = 9 - mints + (sec == 0 ? 1 : 0);
                // With the full 10:00 left (600 s), mints is 10 and sec is 0, which gives 9 - 10 +
                // 1 = 0 and 0, stored as "00:00".
                long took_time_sec = (60 - sec) % 60;
                took_time = String.format("%02d", took_time_min)
                        + ":"
                        + String.format("%02d", took_time_sec);

                // The on-screen clock shows the time remaining, while took_time holds the time
                // used.
                textViewShowTime.setText(String.format("%02d", seconds / 60) + ":"
                        + String.format("%02d", seconds % 60));
            }

            @Override
            public void onFinish() {
                // Shows the clock again in case the blink phase left it hidden, then opens the
                // scorecard with whatever score is ticked.
                textViewShowTime.setText("Time up!");
                textViewShowTime.setVisibility(View.VISIBLE);
                alertMessageDialog();
            }
        }.start();

    }

    /**
     * Builds the scorecard from the current myScore, level and took_time; onFinish and the submit
     * button both call it. Either of its buttons saves the score under the entered name, then
     * leaves the screen.
     */
    public void alertMessageDialog() {

        final Dialog myDialog = new Dialog(QuizActivity.this, R.style.ThemeDialogCustom);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.scorecard_dialog);
        // Dismissing with back closes the dialog without saving a score.
        myDialog.setCancelable(true);

        final Button bt_save = (Button) myDialog.findViewById(R.id.bt_save);
        bt_save.setText("Save & Close");
        final Button bt_close = (Button) myDialog.findViewById(R.id.bt_close);
        bt_close.setText("Get Answers");

        final EditText et_name = (EditText) myDialog.findViewById(R.id.et_name);
        TextView tv_message = (TextView) myDialog.findViewById(R.id.tv_message);
        TextView tv_info = (TextView) myDialog.findViewById(R.id.tv_info);


        // Twelve or more correct counts as a pass: the message fades in and out every 50 ms
        // without end, and the level is passed to ScoreDB through addLevel.
        if (myScore >= 12) {

            message = "Congratulations!! ";

            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(50);
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            tv_message.setTextColor(Color.parseColor("#40FF00"));
            tv_message.startAnimation(anim);
            mydb.addLevel(level);

        } else {

            message = "Better luck next time";
        }
        tv_message.setText(message);

        // The totals shown are fixed text: 27 questions for TF and 20 for every other level, not
        // the size of the loaded list.
        if (level.equals("TF")) {

            tv_info.setText(Html.fromHtml("<b>Your Score : <font color=\"#0174DF\">" + myScore
                    + " </font> of 27 Questions<br> Level : " + level + "</br>" +
                    "<br>Time Taken " + took_time + "</br></b>"));

        } else {

            tv_info.setText(Html.fromHtml("<b>Your Score : <font color=\"#0174DF\">" + myScore
                    + " </font> of 20 Questions<br> Level : " + level + "</br>" +
                    "<br>Time Taken " + took_time + "</br></b>"));
        }

        bt_save.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // When validation_et returns true for the name field, the score is saved under
                // "unknown"; otherwise it is saved under the typed text.
                if (validation_et(et_name)){

                    name = "unknown";

                } else {

                    name = et_name.getText().toString();
                }

                // The write to ScoreDB happens in MyAsync's onPostExecute, which runs after this
                // handler has returned and finish() has been requested.
                new MyAsync(name).execute();

                myDialog.dismiss();
                finish();

            }
        });

        bt_close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (validation_et(et_name)){

                    name = "unknown";

                } else {

                    name = et_name.getText().toString();
                }

                new MyAsync(name).execute();

                Intent in = new Intent(QuizActivity.this, GetAnswers.class);
                in.putExtra("plevel", level);
                // If GetAnswers is already in the back stack, the activities above it are cleared
                // rather than a second copy being stacked.
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                myDialog.dismiss();
                finish();

            }
        });

        myDialog.show();

    }

    /**
     * Binds questions to rows and makes each row's four boxes act as one choice. Checked state
     * lives in per-position arrays and not in the views, because a recycled view still carries the
     * ticks of the row it showed last; each array covers positions 0 to 29.
     */
    public class MyAdapter extends BaseAdapter {

        boolean cb_a_state[] = new boolean[30];
        boolean cb_b_state[] = new boolean[30];
        boolean cb_c_state[] = new boolean[30];
        boolean cb_d_state[] = new boolean[30];

        ArrayList<Model> model;

        public MyAdapter(Context context, ArrayList<Model> data) {

            model = data;
        }

        /**
         * setChecked(false) on the other boxes fires no click, so before a box is checked this
         * takes back what the row's previous choice counted: its point, or its entry in my_ans.
         */
        void clearRow(int position) {
            Model m = model.get(position);
            // Say option B is correct and ticked, so the row has given one point, and the player
            // then taps A: this branch matches B and takes the point back, and A's handler adds a
            // point only if A is correct.
            if ((cb_a_state[position] && m.getAnswer().equals(m.getOpa()))
                    || (cb_b_state[position] && m.getAnswer().equals(m.getOpb()))
                    || (cb_c_state[position] && m.getAnswer().equals(m.getOpc()))
                    || (cb_d_state[position] && m.getAnswer().equals(m.getOpd()))) {
                myScore--;
            }
            // Removing is a no-op when the row has no wrong choice stored.
            my_ans.remove(position);
        }

        @Override

        public int getCount() {

            return model.size();
        }

        @Override
        public Object getItem(int arg0) {
            return model.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // The position doubles as the id, as it does in getItem.
            return arg0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;

            // Only a new row is inflated; a recycled one gets its holder back from the tag.
            if (convertView == null) {

                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_main_list, null);

                holder = new ViewHolder();
                holder.tv_question = (TextView) convertView.findViewById(R.id.tv_question);
                holder.cb_opa = (CheckBox) convertView.findViewById(R.id.cb_a);
                holder.cb_opb = (CheckBox) convertView.findViewById(R.id.cb_b);
                holder.cb_opc = (CheckBox) convertView.findViewById(R.id.cb_c);
                holder.cb_opd = (CheckBox) convertView.findViewById(R.id.cb_d);

                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            // ids are offset per option so the other options of a row can be found by id
            holder.cb_opa.setId(position);
            // Row 3, for example, gets ids 3, 28, 53 and 78, so any one of its boxes can find the
            // others.
            holder.cb_opb.setId(position + 25);
            holder.cb_opc.setId(position + 50);
            holder.cb_opd.setId(position + 75);

            holder.cb_opa.setText(model.get(position).getOpa());
            holder.cb_opb.setText(model.get(position).getOpb());
            holder.cb_opc.setText(model.get(position).getOpc());
            holder.cb_opd.setText(model.get(position).getOpd());

            // For TF, options c and d are hidden on every row; since the level is the same for all
            // rows, a recycled view never needs them shown again.
            if (level.equals("TF")) {

                holder.cb_opc.setVisibility(View.GONE);
                holder.cb_opd.setVisibility(View.GONE);
            }

            // Question numbers on screen start at 1, while positions start at 0.
            int count = position + 1;

            holder.tv_question.setText(count + ") " + model.get(position).getQuestion());

            // setChecked fires no click listener, so restoring the saved ticks on a recycled view
            // leaves the score unchanged.
            holder.cb_opa.setChecked(cb_a_state[position]);
            ans = model.get(position).getAnswer();

            // Listeners are replaced on each bind and capture the final position, so a recycled
            // view scores for the row it is showing now.
            holder.cb_opa.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time onClick runs, the box has already toggled, so isChecked is its
                    // new state.
                    if (((CheckBox) v).isChecked()) {

                        clearRow(position);
                        cb_a_state[position] = true;
                        cb_b_state[position] = false;
                        cb_c_state[position] = false;
                        cb_d_state[position] = false;

                        // The other boxes are found through the activity's view tree, which
                        // reaches rows on screen; the state arrays were already updated, so
                        // off-screen rows pick up the change when they are bound.
                        CheckBox cbb = (CheckBox) findViewById(position + 25);
                        cbb.setChecked(false);
                        CheckBox cbc = (CheckBox) findViewById(position + 50);
                        cbc.setChecked(false);
                        CheckBox cbd = (CheckBox) findViewById(position + 75);
                        cbd.setChecked(false);

                        // A correct pick earns a point; a wrong one is stored in my_ans under this
                        // row.
                        if (model.get(position).getAnswer().equals(model.get(position).getOpa())) {

                            myScore++;
                        } else {

                            my_ans.put(position, model.get(position).getOpa());
                        }

                    } else {

                        // Unchecking the box clears its stored state and the row's wrong choice. It
                        // takes a point back only if this option is the correct answer.
                        cb_a_state[position] = false;
                        my_ans.remove(position);
                        if (model.get(position).getAnswer().equals(model.get(position).getOpa())) {
                            myScore--;
                        }
                    }
                }
            });
            holder.cb_opb.setChecked(cb_b_state[position]);
            // Options B, C and D repeat A's logic, each with its own state array and id offset.
            holder.cb_opb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {

                        clearRow(position);
                        cb_a_state[position] = false;
                        cb_b_state[position] = true;
                        cb_c_state[position] = false;
                        cb_d_state[position] = false;

                        CheckBox cba = (CheckBox) findViewById(position);
                        cba.setChecked(false);
                        CheckBox cbc = (CheckBox) findViewById(position + 50);
                        cbc.setChecked(false);
                        CheckBox cbd = (CheckBox) findViewById(position + 75);
                        cbd.setChecked(false);

                        if (model.get(position).getAnswer().equals(model.get(position).getOpb())) {

                            myScore++;
                        } else {

                            my_ans.put(position, model.get(position).getOpb());
                        }

                    } else {

                        cb_b_state[position] = false;
                        my_ans.remove(position);
                        if (model.get(position).getAnswer().equals(model.get(position).getOpb())) {
                            myScore--;
                        }
                    }
                }
            });
            holder.cb_opc.setChecked(cb_c_state[position]);
            holder.cb_opc.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {

                        clearRow(position);
                        cb_a_state[position] = false;
                        cb_b_state[position] = false;
                        cb_c_state[position] = true;
                        cb_d_state[position] = false;

                        CheckBox cbb = (CheckBox) findViewById(position + 25);
                        cbb.setChecked(false);
                        CheckBox cba = (CheckBox) findViewById(position);
                        cba.setChecked(false);
                        CheckBox cbd = (CheckBox) findViewById(position + 75);
                        cbd.setChecked(false);

                        if (model.get(position).getAnswer().equals(model.get(position).getOpc())) {

                            myScore++;
                        } else {

                            my_ans.put(position, model.get(position).getOpc());
                        }

                    } else {

                        cb_c_state[position] = false;
                        my_ans.remove(position);
                        if (model.get(position).getAnswer().equals(model.get(position).getOpc())) {
                            myScore--;
                        }
                    }
                }
            });
            holder.cb_opd.setChecked(cb_d_state[position]);
            holder.cb_opd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {

                        clearRow(position);
                        cb_a_state[position] = false;
                        cb_b_state[position] = false;
                        cb_c_state[position] = false;
                        cb_d_state[position] = true;

                        CheckBox cbb = (CheckBox) findViewById(position + 25);
                        cbb.setChecked(false);
                        CheckBox cbc = (CheckBox) findViewById(position + 50);
                        cbc.setChecked(false);
                        CheckBox cba = (CheckBox) findViewById(position);
                        cba.setChecked(false);

                        if (model.get(position).getAnswer().equals(model.get(position).getOpd())) {

                            myScore++;
                        } else {

                            my_ans.put(position, model.get(position).getOpd());
                        }

                    } else {

                        cb_d_state[position] = false;
                        my_ans.remove(position);
                        if (model.get(position).getAnswer().equals(model.get(position).getOpd())) {
                            myScore--;
                        }
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Submit cancels the timer first so onFinish cannot open a second scorecard; cancel closes the
     * quiz without saving anything.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bt_submit:

                countDownTimer.cancel();
                alertMessageDialog();
                break;

            case R.id.bt_cancel:

                finish();
                break;
            default:
                break;
        }

    }

    /**
     * A quiz left before time runs out stops its timer, so onFinish cannot open the scorecard on a
     * closed screen.
     */
    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Shows a blocking progress dialog, then writes the score in onPostExecute on the main thread
     * after dismissing it.
     */
    private class MyAsync extends AsyncTask<Void, Void, Void> {

        /**
         * Holds the name given at construction, which can differ from the activity's name field if
         * another task is started.
         */
        String name;

        public MyAsync(String name) {

            this.name = name;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog uses the activity context and cannot be cancelled by the user.
            PD = new ProgressDialog(context);
            PD.setTitle("Please Wait..");
            PD.setMessage("Loading...");
            PD.setCancelable(false);
            PD.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            PD.dismiss();

            // ScoreDB is opened again here before addScore, in addition to the open call in
            // onCreate.
            mydb.open();

            mydb.addScore(name, String.valueOf(myScore), took_time, level);

            // Each saved result is also kept as a Person in pps, which lasts only as long as this
            // activity.
            person = new Person(name, String.valueOf(myScore), took_time, level);
            pps.add(person);

        }
    }
}
