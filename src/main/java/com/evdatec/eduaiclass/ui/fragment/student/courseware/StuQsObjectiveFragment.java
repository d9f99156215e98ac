/*
 * Quick-answer panel for a student with seven letter buttons A to G and a pair of right/wrong
 * buttons; a question may be left unanswered. In select mode, taps toggle picks and write the
 * values, results and type back into the bean. In review mode, taps are ignored and the panel
 * shows the correct answer, with the student's picks painted blue when the answer matches and red
 * when it does not. onCreateView reads the arguments, binds the views through initWidget and then
 * paints them with setResult. Type 0 stands for the letter choices and type 2 for the right/wrong
 * pair. resetStates clears the other group whenever the type changes.
 */
package com.evdatec.eduaiclass.ui.fragment.student.courseware;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.QsObjectiveBean;

import java.util.ArrayList;

/**
 * 学生端 快速回达  选择面板
 * 选择不定项  可以不选
 * 答案显示时 不能操作
 */

public class StuQsObjectiveFragment extends Fragment implements View.OnClickListener {

    /**
     * One button per letter option; onClick maps them in order to indices 0 to 6.
     */
    TextView tvChoiceA,tvChoiceB,tvChoiceC,tvChoiceD,tvChoiceE,tvChoiceF,tvChoiceG;
    /**
     * Icons inside the right/wrong containers; their selected state follows the container's.
     */
    ImageView ivRight,ivWrong;
    LinearLayout llRight,llWrong,llRightResult;
    TextView tvRightResult;
    /**
     * Shared by every method here and returned as-is by getResult, so its lists reflect the latest
     * taps.
     */
    QsObjectiveBean bean=new QsObjectiveBean();
    /**
     * Chooses between select mode and review mode; it is read from the arguments only in
     * onCreateView.
     */
    boolean canSelect = true;
    /**
     * The keys "canselect" and "answer" must match those read in onCreateView.
     */
    public static StuQsObjectiveFragment newInstance(boolean canSelect,QsObjectiveBean bean) {
        StuQsObjectiveFragment fragment = new StuQsObjectiveFragment();
        Bundle args = new Bundle();
        args.putBoolean("canselect",canSelect);
        args.putSerializable("answer", bean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing is read here; the arguments are read in onCreateView, so they are applied again each
     * time the view is recreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_stu_qsobj, container, false);
        Bundle b = getArguments();
        if(b!=null){
            canSelect= b.getBoolean("canselect");
            bean = (QsObjectiveBean) b.getSerializable("answer");
        }
        initWidget(view);
        // setResult must follow initWidget because it writes to the views that initWidget looks
        // up.
        setResult(bean);
        return view;
    }

    private void initWidget(View view) {

        tvChoiceA = (TextView) view.findViewById(R.id.tv_choice_A);
        tvChoiceB = (TextView) view.findViewById(R.id.tv_choice_B);
        tvChoiceC = (TextView) view.findViewById(R.id.tv_choice_C);
        tvChoiceD = (TextView) view.findViewById(R.id.tv_choice_D);
        tvChoiceE = (TextView) view.findViewById(R.id.tv_choice_E);
        tvChoiceF = (TextView) view.findViewById(R.id.tv_choice_F);
        tvChoiceG = (TextView) view.findViewById(R.id.tv_choice_G);
        llRight = (LinearLayout) view.findViewById(R.id.ll_right);
        llWrong = (LinearLayout) view.findViewById(R.id.ll_wrong);
        ivRight = (ImageView) view.findViewById(R.id.iv_right);
        ivWrong = (ImageView) view.findViewById(R.id.iv_wrong);
        llRightResult = (LinearLayout) view.findViewById(R.id.ll_rightresult);
        tvRightResult = (TextView) view.findViewById(R.id.tv_rightresult);
        // INVISIBLE rather than GONE keeps the answer row's space in the layout, so the buttons do
        // not shift between the two modes.
        int visible = canSelect?View.INVISIBLE:View.VISIBLE;//不可选就显示结果
        llRightResult.setVisibility(visible);
        tvChoiceA.setOnClickListener(this);
        tvChoiceB.setOnClickListener(this);
        tvChoiceC.setOnClickListener(this);
        tvChoiceD.setOnClickListener(this);
        tvChoiceE.setOnClickListener(this);
        tvChoiceF.setOnClickListener(this);
        tvChoiceG.setOnClickListener(this);
        llWrong.setOnClickListener(this);
        llRight.setOnClickListener(this);
    }


    /**
     * Letters send type 0 with their index 0 to 6; the wrong button sends type 2 with index 0 and
     * the right button sends type 2 with index 1.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.tv_choice_A:clickAnswer(0,0);break;
            case R.id.tv_choice_B:clickAnswer(0,1);break;
            case R.id.tv_choice_C:clickAnswer(0,2);break;
            case R.id.tv_choice_D:clickAnswer(0,3);break;
            case R.id.tv_choice_E:clickAnswer(0,4);break;
            case R.id.tv_choice_F:clickAnswer(0,5);break;
            case R.id.tv_choice_G:clickAnswer(0,6);break;
            case R.id.ll_wrong:clickAnswer(2,0);break;
            case R.id.ll_right:clickAnswer(2,1);break;
        }
    }
    /**
     * Review mode shows the correct answer and marks the student's picks; select mode only
     * restores the stored picks as highlights.
     */
    public void setResult(QsObjectiveBean b){
        bean = b;
        if(!canSelect){
            // Built from the list's printed form with the brackets removed, so ["A","C"] shows "A,
            // C" and an empty list gives an empty string.
            String rightText = bean.getRightResult().toString().replace("[","").replace("]","");
            if(TextUtils.isEmpty(rightText)){//未设置答案
                tvRightResult.setText("未设置");
                tvRightResult.setTextColor(Color.parseColor("#999999"));

            }else{
                tvRightResult.setText(rightText);
                tvRightResult.setTextColor(Color.parseColor("#0089FF"));

            }
            // For the judge type this replaces the text just set with a tick or a cross.
            setRightResultView();
            boolean isRight = true;
            // Marking ignores order: equal length, and each character of the true answer must
            // appear in the student's answer. Unlike the exam panel, an empty student answer
            // leaves isRight true here, as does an empty true answer.
            if ( !TextUtils.isEmpty(bean.getTrueAnswer())&& !TextUtils.isEmpty(bean.getAnswer()) ){
                String results = bean.getAnswer();
                String trueanswer =  bean.getTrueAnswer();
                char[] stuanswer = results.toCharArray();
                char[] trueA = trueanswer.toCharArray();
                if (stuanswer.length!=trueA.length){
                    isRight = false;
                }else{
                    for(int i = 0;i<trueA.length;i++){
                        boolean has = false;
                        for (int j=0;j<stuanswer.length;j++){
                            if(trueA[i]==stuanswer[j]){
                                has = true;
                            }
                        }
                        if(!has){
                            isRight=false;
                            break;
                        }
                    }
                }
            }
            // Review mode uses the coloured variant so that a wrong answer shows in red.
            setAnswerStateWithColor(bean.getType(), bean.getValues(), isRight);
        }else{
            setAnswerState(bean.getType(),bean.getValues());
        }
    }

    /**
     * Only the judge type changes the text. Each entry overwrites the previous one, so the last
     * entry decides: "1" gives a tick and anything else gives a cross. The colour chosen in
     * setResult stays.
     */
    private void setRightResultView() {
        ArrayList<String> results = bean.getRightResult();
        if(results!=null){
            for(int i=0;i< results.size();i++){
                if(bean.getType()== 2){
                    if(results.get(i).equals("1")){
                        tvRightResult.setText("√");
                    }else{
                        tvRightResult.setText("×");
                    }
                }
            }
        }
    }


    /**
     * Returns the live bean, not a copy, so later taps in select mode keep changing what the
     * caller holds.
     */
    public QsObjectiveBean getResult(){
        return  bean;
    }

    /**
     * type is 0 for letters or 2 for right/wrong, and index is the button's position as mapped in
     * onClick.
     */
    private void clickAnswer(int type, int index) {
        // A missing bean is replaced before the mode check, so even in review mode the field is
        // never null after a tap.
        if(bean  == null){
            bean = new QsObjectiveBean();
        }
        if(!canSelect){
            return;
        }
        ArrayList<Integer> values = bean.getValues();
        ArrayList<String> results = bean.getResults();
        // If either list is missing, both start empty and the letter highlights are cleared so
        // that the screen matches.
        if(values==null||results==null){
            values = new ArrayList<>();
            results = new ArrayList<>();
            resetChoices();
        }
        // Switching from one group to the other clears the old group's highlights and starts new
        // lists that hold only this pick. Index 1 of the judge pair is stored as "对" and index 0
        // as "错".
        if(type!=bean.getType()){//其他题型
            resetStates(type);
            setAnswer(type,index,false);
            values = new ArrayList<>();
            results = new ArrayList<>();
            values.add(index);
            if(type == 0){
                results.add(Character.toString((char) ('A'+index)));
            }else if(type == 2){
                results.add(index==1?"对":"错");
            }
        }else{
            // Letters toggle independently. With values [0,2] and results ["A","C"], tapping C
            // unhighlights it and leaves [0] and ["A"].
            if(type == 0){
                char value = (char) ('A' + index);
                if(values.contains(index)){
                    setAnswer(type,index,true);
                    // Removes by position found through indexOf, because remove(int) on the
                    // Integer list would otherwise treat index as a position rather than a value.
                    values.remove(values.indexOf(index));
                    results.remove(Character.toString(value));
                }else{
                    setAnswer(type,index,false);
                    values.add(index);
                    results.add(Character.toString(value));
                }
            }else if(type == 2){
                // The judge pair is single choice: the other button is always cleared first, and
                // tapping the selected one again empties both lists so that no answer is stored.
                setAnswer(type,index==0?1:0,true);//取消另一个
                if(values.contains(index)){
                    setAnswer(type,index,true);//再次点击取消
                    values = new ArrayList<>();
                    results = new ArrayList<>();
                }else{
                    setAnswer(type,index,false);//点击设置
                    values = new ArrayList<>();
                    results = new ArrayList<>();
                    values.add(index);
                    results.add(index==0?"错":"对");

                }
            }
        }
        // The type is written last, so the next tap's check against bean.getType() sees the group
        // just used.
        bean.setValues(values);
        bean.setResults(results);
        bean.setType(type);

    }

    /**
     * Highlights every stored index. An empty or null list instead resets both lists on the bean,
     * so getResult never returns null lists after this.
     */
    private void setAnswerState(int type, ArrayList<Integer> values) {
        if(type!=bean.getType()){//其他题型
            resetStates(type);
        }
        bean.setType(type);
        if(values!=null&&values.size()>0){
            for(int i=0;i<values.size();i++){
                setAnswer(type,values.get(i),false);
            }
            bean.setValues(values);
        }else{
            bean.setResults(new ArrayList<>());
            bean.setValues(new ArrayList<>());
        }

    }
    /**
     * Same flow as setAnswerState, except that each pick is painted according to isRight.
     */
    private void setAnswerStateWithColor(int type, ArrayList<Integer> values,boolean isRight) {
        if(type!=bean.getType()){//其他题型
            resetStates(type);
        }
        bean.setType(type);
        if(values!=null&&values.size()>0){
            for(int i=0;i<values.size();i++){
                setAnswerWithColor(type,values.get(i),false,isRight);
            }
            bean.setValues(values);
        }else{
            bean.setResults(new ArrayList<>());
            bean.setValues(new ArrayList<>());
        }

    }
    /**
     * 设置答案显示样式 颜色
     *
     * @param isRight 为false时红色显示
     */
    private void setAnswerWithColor(int type, int index, boolean isSelect,boolean isRight) {
        // When isRight is true this behaves like setAnswer, selected and blue. Otherwise it sets
        // red text and a red rounded background and leaves the selected state unchanged. For the
        // judge pair, a wrong answer swaps in the red icon and gives the container the red
        // background.
        if(type == 0){
                    switch(index){
                        case 0:if(isRight){
                            tvChoiceA.setSelected(!isSelect);
                            tvChoiceA.setTextColor(isSelect?Color.parseColor("#333333"):Color.parseColor("#0089FF"));
                        }else{
                            tvChoiceA.setTextColor(Color.parseColor("#FF6060"));
                            tvChoiceA.setBackground(getResources().getDrawable(R.drawable.shape_red_radius5));
                        }break;
                        case 1:if(isRight){
                            tvChoiceB.setSelected(!isSelect);tvChoiceB.setTextColor(isSelect?Color.parseColor("#333333"):Color.parseColor("#0089FF"));

                        }else{
                            tvChoiceB.setTextColor(Color.parseColor("#FF6060"));
                            tvChoiceB.setBackground(getResources().getDrawable(R.drawable.shape_red_radius5));

                    }break;
                        case 2:
                            if(isRight) {
                                tvChoiceC.setSelected(!isSelect);
                                tvChoiceC.setTextColor(isSelect?Color.parseColor("#333333"):Color.parseColor("#0089FF"));
                            }else{
                                tvChoiceC.setTextColor(Color.parseColor("#FF6060"));
                                tvChoiceC.setBackground(getResources().getDrawable(R.drawable.shape_red_radius5));
                            }
                            break;
                        case 3:
                            if(isRight) {
                                tvChoiceD.setSelected(!isSelect);
                                tvChoiceD.setTextColor(isSelect?Color.parseColor("#333333"):Color.parseColor("#0089FF"));
                            }else{
                                tvChoiceD.setTextColor(Color.parseColor("#FF6060"));
                                tvChoiceD.setBackground(getResources().getDrawable(R.drawable.shape_red_radius5));
                            }
                            break;
                        case 4:
                            if(isRight) {
                                tvChoiceE.setSelected(!isSelect);
                                tvChoiceE.setTextColor(isSelect?Color.parseColor("#333333"):Color.parseColor("#0089FF"));
                            }else{
                                tvChoiceE.setTextColor(Color.parseColor("#FF6060"));
                                tvChoiceE.setBackground(getResources().getDrawable(R.drawable.shape_red_radius5));
                            }
                            break;
                        case 5:
                            if(isRight) {
                                tvChoiceF.setSelected(!isSelect);
                                tvChoiceF.setTextColor(isSelect?Color.parseColor("#333333"):Color.parseColor("#0089FF"));
                            }else{
                                tvChoiceF.setTextColor(Color.parseColor("#FF6060"));
                                tvChoiceF.setBackground(getResources().getDrawable(R.drawable.shape_red_radius5));
                            }
                            break;
                        case 6:
                            if(isRight) {
                                tvChoiceG.setSelected(!isSelect);
                                tvChoiceG.setTextColor(isSelect?Color.parseColor("#333333"):Color.parseColor("#0089FF"));
                            }else{
                                tvChoiceG.setTextColor(Color.parseColor("#FF6060"));
                                tvChoiceG.setBackground(getResources().getDrawable(R.drawable.shape_red_radius5));
                            }
                            break;
                    }
                }else if(type == 2){//判断
                    switch (index){
                        case 0:if(isRight) {
                            llWrong.setSelected(!isSelect);
                            ivWrong.setSelected(!isSelect);
                        }else{
                            ivWrong.setImageResource( R.mipmap.icon_error_red);
                            llWrong.setBackground(getResources().getDrawable(R.drawable.shape_red_radius5));
                        }break;
                        case 1:if(isRight) {
                            llRight.setSelected(!isSelect);
                            ivRight.setSelected(!isSelect);

                        }else{
                            llRight.setBackground(getResources().getDrawable(R.drawable.shape_red_radius5));
                            ivRight.setImageResource( R.mipmap.icon_right_red);

                        }
                            break;
                    }

                }
    }

    /**
     * isSelect describes the state before the toggle: true makes the button unselected and grey,
     * and false makes it selected and blue. An index outside 0 to 6 for letters or 0 to 1 for the
     * pair changes nothing.
     */
    private void setAnswer( int type, int index, boolean isSelect) {
        if(type == 0){
            switch(index){
                case 0:
                    tvChoiceA.setSelected(!isSelect);tvChoiceA.setTextColor(isSelect?Color.parseColor("#333333"):Color.parseColor("#0089FF"));;break;
                case 1:
                    tvChoiceB.setSelected(!isSelect);tvChoiceB.setTextColor(isSelect?Color.parseColor("#333333"):Color.parseColor("#0089FF"));;break;
                case 2:
                    tvChoiceC.setSelected(!isSelect);tvChoiceC.setTextColor(isSelect?Color.parseColor("#333333"):Color.parseColor("#0089FF"));;break;
                case 3:
                    tvChoiceD.setSelected(!isSelect);tvChoiceD.setTextColor(isSelect?Color.parseColor("#333333"):Color.parseColor("#0089FF"));;break;
                case 4:
                    tvChoiceE.setSelected(!isSelect);tvChoiceE.setTextColor(isSelect?Color.parseColor("#333333"):Color.parseColor("#0089FF"));;break;
                case 5:
                    tvChoiceF.setSelected(!isSelect);tvChoiceF.setTextColor(isSelect?Color.parseColor("#333333"):Color.parseColor("#0089FF"));;break;
                case 6:
                    tvChoiceG.setSelected(!isSelect);tvChoiceG.setTextColor(isSelect?Color.parseColor("#333333"):Color.parseColor("#0089FF"));;break;
            }
        }else if(type == 2){//判断
            switch (index){
                case 0:
                    llWrong.setSelected(!isSelect);ivWrong.setSelected(!isSelect);break;
                case 1:
                    llRight.setSelected(!isSelect);ivRight.setSelected(!isSelect);break;
            }

        }
    }

    // 切换到选择题时清除判断状态，切换到判断题时清除选项状态
    private void resetStates(int type){
        // Type 1 is grouped with the letter choices, so it also clears the judge pair.
        if(type == 0 || type == 1){
            resetJudges();
        }else if(type == 2){
            resetChoices();
        }

    }
    /**
     * Resets only the selected state and the text colour; backgrounds set by the red review path
     * are left as they are.
     */
    private  void resetChoices(){
        tvChoiceA.setSelected(false);tvChoiceA.setTextColor(Color.parseColor("#333333"));
        tvChoiceB.setSelected(false);tvChoiceB.setTextColor(Color.parseColor("#333333"));
        tvChoiceC.setSelected(false);tvChoiceC.setTextColor(Color.parseColor("#333333"));
        tvChoiceD.setSelected(false);tvChoiceD.setTextColor(Color.parseColor("#333333"));
        tvChoiceE.setSelected(false);tvChoiceE.setTextColor(Color.parseColor("#333333"));
        tvChoiceF.setSelected(false);tvChoiceF.setTextColor(Color.parseColor("#333333"));
        tvChoiceG.setSelected(false);tvChoiceG.setTextColor(Color.parseColor("#333333"));
    }
    /**
     * Clears the selected state only; icons replaced by setAnswerWithColor keep their red images.
     */
    private void resetJudges(){
        llRight.setSelected(false);
        llWrong.setSelected(false);
        ivRight.setSelected(false);
        ivWrong.setSelected(false);
    }
}
