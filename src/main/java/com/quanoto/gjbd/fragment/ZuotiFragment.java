/*
 * Shows one exam question taken from the fragment arguments, lets the user pick options, and after
 * submission shows the correct answer, the user's answer and the explanation. setData reads the
 * TopicBean into the shared topic field, fills the texts, and calls setXuanxiang. setXuanxiang
 * repaints the four letter badges purely from topic's rightoption, moption and isfinish. Each
 * option click handler edits topic.moption in place and then calls setXuanxiang. tijiao sets
 * isfinish, which locks the click handlers and switches setXuanxiang to showing the graded answer.
 * setData must run before any click, because every handler reads topic.
 */
package com.quanoto.gjbd.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.base.ProjectBaseFragment;
import com.quanoto.gjbd.bean.TopicBean;
import com.quanoto.gjbd.util.HtmlFromUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 文 件 名: ZuotiFragment
 */
public class ZuotiFragment extends ProjectBaseFragment implements OnItemClickListener, View.OnClickListener {

    /**
     * The question on screen, mutated in place by this fragment. moption holds the user's answer:
     * a single letter or null for single-answer questions, and comma-joined letters for
     * multi-answer ones. isfinish becomes true on submit.
     */
    private TopicBean topic;

    @BindView(R.id.rl_xuanxiang1)
    RelativeLayout rl_xuanxiang1;
    @BindView(R.id.rl_xuanxiang2)
    RelativeLayout rl_xuanxiang2;
    @BindView(R.id.rl_xuanxiang3)
    RelativeLayout rl_xuanxiang3;
    @BindView(R.id.rl_xuanxiang4)
    RelativeLayout rl_xuanxiang4;
    @BindView(R.id.tv_shijuan)
    TextView tv_shijuan;
    @BindView(R.id.tv_jiexi)
    TextView tv_jiexi;
    @BindView(R.id.tv_leixing)
    TextView tv_leixing;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Letter badges for the four options; setXuanxiang changes only their background and text
     * colour.
     */
    @BindView(R.id.tv_xuanxiangzimu1)
    TextView tv_xuanxiangzimu1;
    @BindView(R.id.tv_xuanxiangzimu2)
    TextView tv_xuanxiangzimu2;
    @BindView(R.id.tv_xuanxiangzimu3)
    TextView tv_xuanxiangzimu3;
    @BindView(R.id.tv_xuanxiangzimu4)
    TextView tv_xuanxiangzimu4;
    /**
     * Option body texts, filled from the cleaned option strings in setData.
     */
    @BindView(R.id.tv_xuanxiangneirong1)
    TextView tv_xuanxiangneirong1;
    @BindView(R.id.tv_xuanxiangneirong2)
    TextView tv_xuanxiangneirong2;
    @BindView(R.id.tv_xuanxiangneirong3)
    TextView tv_xuanxiangneirong3;
    @BindView(R.id.tv_xuanxiangneirong4)
    TextView tv_xuanxiangneirong4;
    /**
     * Answer panel holding the correct and chosen answers; setXuanxiang makes it visible only once
     * the question is finished.
     */
    @BindView(R.id.ll_daan)
    LinearLayout ll_daan;
    @BindView(R.id.tv_zhengquedaan)
    TextView tv_zhengquedaan;
    @BindView(R.id.tv_wodedaan)
    TextView tv_wodedaan;

    /**
     * Lifecycle hooks do nothing here; all content comes from the arguments in setData.
     */
    @Override
    public void lazyLoadData() {
    }

    @Override
    protected void mResume() {
    }

    @Override
    protected void mPause() {
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    public void setData(Bundle savedInstanceState) {
        // The arguments must hold a TopicBean under "topic". If the argument bundle or that entry
        // is absent, the first topic call below throws a NullPointerException.
        topic = (TopicBean) getArguments().getSerializable("topic");

        // The exam title is shown with the fixed suffix "（网友回忆版）" appended.
        tv_shijuan.setText(StringUtil.getUIStr(topic.getExamtitle()) + "（网友回忆版）");
        // The question type is decided in order. If option A's text contains the "PANDUAN" marker,
        // the question is 判断题 (true/false). Otherwise a comma in rightoption makes it 多选题, for
        // example "A,C", and anything else, such as "B", makes it 单选题.
        if (topic.getAoption().contains("PANDUAN")) {
            tv_leixing.setText("判断题");
        } else {
            if (topic.getRightoption().contains(",")) {
                tv_leixing.setText("多选题");
            } else {
                tv_leixing.setText("单选题");
            }
        }

        // Removes <br/>, <p>, </p>, <li> and </li> before HTML rendering, so paragraph and list
        // tags add no extra spacing. The same strip is applied to the title and each option below.
        // replaceAll treats "<br/>" as a regex, but it has no special characters, so it matches
        // literally.
        String explainstr = topic.getExplainstr().replaceAll("<br/>", "").replace("<p>", "").replace("</p>", "").replace("<li>", "").replace("</li>", "");
        HtmlFromUtils.setTextFromHtml(getActivity(), tv_jiexi, explainstr);

        String topictitle = topic.getTopictitle().replaceAll("<br/>", "").replace("<p>", "").replace("</p>", "").replace("<li>", "").replace("</li>", "");
        HtmlFromUtils.setTextFromHtml(getActivity(), tv_title, topictitle);

        String aoption = topic.getAoption().replaceAll("<br/>", "").replace("<p>", "").replace("</p>", "").replace("<li>", "").replace("</li>", "");
        // For true/false questions, the marker text in options A and B is replaced by the words
        // "对" and "错" instead of being rendered.
        if (aoption.contains("PANDUAN")) {
            tv_xuanxiangneirong1.setText("对");
        } else {
            HtmlFromUtils.setTextFromHtml(getActivity(), tv_xuanxiangneirong1, aoption);
        }
        String boption = topic.getBoption().replaceAll("<br/>", "").replace("<p>", "").replace("</p>", "").replace("<li>", "").replace("</li>", "");
        if (boption.contains("PANDUAN")) {
            tv_xuanxiangneirong2.setText("错");
        } else {
            HtmlFromUtils.setTextFromHtml(getActivity(), tv_xuanxiangneirong2, boption);
        }
        String coption = topic.getCoption().replaceAll("<br/>", "").replace("<p>", "").replace("</p>", "").replace("<li>", "").replace("</li>", "");
        // C and D are always rendered; for true/false questions their rows are hidden just below
        // instead.
        HtmlFromUtils.setTextFromHtml(getActivity(), tv_xuanxiangneirong3, coption);
        String doption = topic.getDoption().replaceAll("<br/>", "").replace("<p>", "").replace("</p>", "").replace("<li>", "").replace("</li>", "");
        HtmlFromUtils.setTextFromHtml(getActivity(), tv_xuanxiangneirong4, doption);
        if (boption.contains("PANDUAN")) {
            tv_xuanxiangzimu2.setText("错");
        } else {
            tv_xuanxiangzimu2.setText("B");
        }

        // Rows 3 and 4 are hidden only when the cleaned text equals "PANDUAN" exactly. A
        // true/false question then shows two rows.
        if (coption.equals("PANDUAN")) {
            rl_xuanxiang3.setVisibility(View.GONE);
        } else {
            rl_xuanxiang3.setVisibility(View.VISIBLE);
        }

        if (doption.equals("PANDUAN")) {
            rl_xuanxiang4.setVisibility(View.GONE);
        } else {
            rl_xuanxiang4.setVisibility(View.VISIBLE);
        }
        // All four badge letters are set here at the end of setData. setXuanxiang never changes
        // badge text, only styling.
        tv_xuanxiangzimu1.setText("A");
        tv_xuanxiangzimu2.setText("B");
        tv_xuanxiangzimu3.setText("C");
        tv_xuanxiangzimu4.setText("D");

        // Paints the initial badge state, which also covers a topic that arrives already finished
        // or with a saved answer.
        setXuanxiang();

    }

    /**
     * Rebuilds every badge's look from topic alone, so it can be called after any change to
     * moption or isfinish. It first resets all four badges to a grey neutral style, then
     * highlights only the relevant ones. Without the reset, a badge the user just deselected would
     * keep its old highlight. Multi-answer questions, detected by a comma in rightoption, use the
     * "four_" drawables, and single-answer questions use the "round_" ones.
     */
    private void setXuanxiang() {
        if (topic.getRightoption().contains(",")) {
            tv_xuanxiangzimu1.setBackgroundResource(R.drawable.four_grey_white);
            tv_xuanxiangzimu1.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.text_black));
            tv_xuanxiangzimu2.setBackgroundResource(R.drawable.four_grey_white);
            tv_xuanxiangzimu2.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.text_black));
            tv_xuanxiangzimu3.setBackgroundResource(R.drawable.four_grey_white);
            tv_xuanxiangzimu3.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.text_black));
            tv_xuanxiangzimu4.setBackgroundResource(R.drawable.four_grey_white);
            tv_xuanxiangzimu4.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.text_black));
        } else {
            tv_xuanxiangzimu1.setBackgroundResource(R.drawable.round_grey_white);
            tv_xuanxiangzimu1.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.text_black));
            tv_xuanxiangzimu2.setBackgroundResource(R.drawable.round_grey_white);
            tv_xuanxiangzimu2.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.text_black));
            tv_xuanxiangzimu3.setBackgroundResource(R.drawable.round_grey_white);
            tv_xuanxiangzimu3.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.text_black));
            tv_xuanxiangzimu4.setBackgroundResource(R.drawable.round_grey_white);
            tv_xuanxiangzimu4.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.text_black));
        }

        // Finished state: shows the answer panel and the explanation, and grades the answer.
        if (topic.isIsfinish()) {
            ll_daan.setVisibility(View.VISIBLE);
            tv_jiexi.setVisibility(View.VISIBLE);
            tv_zhengquedaan.setText(StringUtil.getUIStr(topic.getRightoption()));
            tv_wodedaan.setText(StringUtil.getUIStr(topic.getMoption()));
            // Correctness is plain string equality of the two answers. For example, right "A,C"
            // and mine "A,C" gives yellow text, while mine "A" or an empty answer gives red. The
            // click handlers keep a multi-answer moption sorted, so this matches whenever
            // rightoption lists the same letters in the same order.
            if (StringUtil.getUIStr(topic.getRightoption()).equals(StringUtil.getUIStr(topic.getMoption()))) {
                tv_wodedaan.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.app_yellow));
            } else {
                tv_wodedaan.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.red));
            }
            // Submitted with no answer: only the correct options are marked, in the yellow outline
            // style, and no badge turns red.
            if (StringUtil.isEmpty(topic.getMoption())) {
                if (topic.getRightoption().contains(",")) {
                    String[] arr = topic.getRightoption().split(",");
                    // Each comma-separated piece lights its badge. Pieces other than A to D are
                    // ignored.
                    for (int i = 0; i < arr.length; i++) {
                        if (arr[i].equals("A")) {
                            tv_xuanxiangzimu1.setBackgroundResource(R.drawable.four_yellow_white);
                            tv_xuanxiangzimu1.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.app_yellow));
                        } else if (arr[i].equals("B")) {
                            tv_xuanxiangzimu2.setBackgroundResource(R.drawable.four_yellow_white);
                            tv_xuanxiangzimu2.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.app_yellow));
                        } else if (arr[i].equals("C")) {
                            tv_xuanxiangzimu3.setBackgroundResource(R.drawable.four_yellow_white);
                            tv_xuanxiangzimu3.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.app_yellow));
                        } else if (arr[i].equals("D")) {
                            tv_xuanxiangzimu4.setBackgroundResource(R.drawable.four_yellow_white);
                            tv_xuanxiangzimu4.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.app_yellow));
                        }
                    }
                } else {
                    // Single-answer case with no choice: the one correct letter gets the round
                    // yellow outline.
                    if (topic.getRightoption().equals("A")) {
                        tv_xuanxiangzimu1.setBackgroundResource(R.drawable.round_yellow_white);
                        tv_xuanxiangzimu1.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.app_yellow));
                    } else if (topic.getRightoption().equals("B")) {
                        tv_xuanxiangzimu2.setBackgroundResource(R.drawable.round_yellow_white);
                        tv_xuanxiangzimu2.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.app_yellow));
                    } else if (topic.getRightoption().equals("C")) {
                        tv_xuanxiangzimu3.setBackgroundResource(R.drawable.round_yellow_white);
                        tv_xuanxiangzimu3.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.app_yellow));
                    } else if (topic.getRightoption().equals("D")) {
                        tv_xuanxiangzimu4.setBackgroundResource(R.drawable.round_yellow_white);
                        tv_xuanxiangzimu4.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.app_yellow));
                    }
                }
            } else {
                // Multi-answer with a choice: both answers are parsed into lists without empty
                // pieces, then two passes paint the badges. The second pass can override the
                // first, but for letters in both lists both passes pick the same solid yellow.
                if (topic.getRightoption().contains(",")) {
                    List<String> rightOptions = new ArrayList<>();
                    String[] arr = topic.getRightoption().split(",");
                    for (int i = 0; i < arr.length; i++) {
                        // Empty pieces, such as the middle one in "A,,C", are skipped so they
                        // never reach the letter checks.
                        if (!StringUtil.isEmpty(arr[i])) {
                            rightOptions.add(arr[i]);
                        }
                    }

                    List<String> mineOptions = new ArrayList<>();
                    String[] arr2 = topic.getMoption().split(",");
                    for (int i = 0; i < arr2.length; i++) {
                        if (!StringUtil.isEmpty(arr2[i])) {
                            mineOptions.add(arr2[i]);
                        }
                    }

                    // First pass, over the correct letters: a letter the user also chose turns
                    // solid yellow with white text, and a missed one gets the yellow outline.
                    // Example: right "A,C" and mine "A,B" makes A solid and C outlined.
                    for (String str : rightOptions) {
                        if ("A".equals(str)) {
                            if (mineOptions.contains(str)) {
                                tv_xuanxiangzimu1.setBackgroundResource(R.drawable.four_yellow);
                                tv_xuanxiangzimu1.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                            } else {
                                tv_xuanxiangzimu1.setBackgroundResource(R.drawable.four_yellow_white);
                                tv_xuanxiangzimu1.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.app_yellow));
                            }
                        } else if ("B".equals(str)) {
                            if (mineOptions.contains(str)) {
                                tv_xuanxiangzimu2.setBackgroundResource(R.drawable.four_yellow);
                                tv_xuanxiangzimu2.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                            } else {
                                tv_xuanxiangzimu2.setBackgroundResource(R.drawable.four_yellow_white);
                                tv_xuanxiangzimu2.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.app_yellow));
                            }
                        } else if ("C".equals(str)) {
                            if (mineOptions.contains(str)) {
                                tv_xuanxiangzimu3.setBackgroundResource(R.drawable.four_yellow);
                                tv_xuanxiangzimu3.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                            } else {
                                tv_xuanxiangzimu3.setBackgroundResource(R.drawable.four_yellow_white);
                                tv_xuanxiangzimu3.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.app_yellow));
                            }
                        } else if ("D".equals(str)) {
                            if (mineOptions.contains(str)) {
                                tv_xuanxiangzimu4.setBackgroundResource(R.drawable.four_yellow);
                                tv_xuanxiangzimu4.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                            } else {
                                tv_xuanxiangzimu4.setBackgroundResource(R.drawable.four_yellow_white);
                                tv_xuanxiangzimu4.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.app_yellow));
                            }
                        }
                    }

                    // Second pass, over the user's letters: correct ones stay solid yellow, and
                    // wrong ones turn solid red. Continuing the example, B turns red and D stays
                    // neutral grey.
                    for (String str : mineOptions) {
                        if ("A".equals(str)) {
                            if (rightOptions.contains(str)) {
                                tv_xuanxiangzimu1.setBackgroundResource(R.drawable.four_yellow);
                                tv_xuanxiangzimu1.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                            } else {
                                tv_xuanxiangzimu1.setBackgroundResource(R.drawable.four_red);
                                tv_xuanxiangzimu1.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                            }
                        } else if ("B".equals(str)) {
                            if (rightOptions.contains(str)) {
                                tv_xuanxiangzimu2.setBackgroundResource(R.drawable.four_yellow);
                                tv_xuanxiangzimu2.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                            } else {
                                tv_xuanxiangzimu2.setBackgroundResource(R.drawable.four_red);
                                tv_xuanxiangzimu2.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                            }
                        } else if ("C".equals(str)) {
                            if (rightOptions.contains(str)) {
                                tv_xuanxiangzimu3.setBackgroundResource(R.drawable.four_yellow);
                                tv_xuanxiangzimu3.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                            } else {
                                tv_xuanxiangzimu3.setBackgroundResource(R.drawable.four_red);
                                tv_xuanxiangzimu3.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                            }
                        } else if ("D".equals(str)) {
                            if (rightOptions.contains(str)) {
                                tv_xuanxiangzimu4.setBackgroundResource(R.drawable.four_yellow);
                                tv_xuanxiangzimu4.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                            } else {
                                tv_xuanxiangzimu4.setBackgroundResource(R.drawable.four_red);
                                tv_xuanxiangzimu4.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                            }
                        }
                    }
                } else {
                    // Single-answer with a choice: the correct letter is painted solid yellow
                    // first. Then, only if the user's letter differs, that badge is painted red.
                    // Example: right "B" and mine "D" gives B yellow and D red; mine "B" leaves
                    // only B yellow.
                    if ("A".equals(topic.getRightoption())) {
                        tv_xuanxiangzimu1.setBackgroundResource(R.drawable.round_appyellow);
                        tv_xuanxiangzimu1.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                    } else if ("B".equals(topic.getRightoption())) {
                        tv_xuanxiangzimu2.setBackgroundResource(R.drawable.round_appyellow);
                        tv_xuanxiangzimu2.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                    } else if ("C".equals(topic.getRightoption())) {
                        tv_xuanxiangzimu3.setBackgroundResource(R.drawable.round_appyellow);
                        tv_xuanxiangzimu3.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                    } else if ("D".equals(topic.getRightoption())) {
                        tv_xuanxiangzimu4.setBackgroundResource(R.drawable.round_appyellow);
                        tv_xuanxiangzimu4.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                    }

                    if ("A".equals(topic.getMoption())) {
                        if (!"A".equals(topic.getRightoption())) {
                            tv_xuanxiangzimu1.setBackgroundResource(R.drawable.round_red);
                            tv_xuanxiangzimu1.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                        }
                    } else if ("B".equals(topic.getMoption())) {
                        if (!"B".equals(topic.getRightoption())) {
                            tv_xuanxiangzimu2.setBackgroundResource(R.drawable.round_red);
                            tv_xuanxiangzimu2.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                        }
                    } else if ("C".equals(topic.getMoption())) {
                        if (!"C".equals(topic.getRightoption())) {
                            tv_xuanxiangzimu3.setBackgroundResource(R.drawable.round_red);
                            tv_xuanxiangzimu3.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                        }
                    } else if ("D".equals(topic.getMoption())) {
                        if (!"D".equals(topic.getRightoption())) {
                            tv_xuanxiangzimu4.setBackgroundResource(R.drawable.round_red);
                            tv_xuanxiangzimu4.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                        }
                    }
                }
            }
        } else {
            // Not yet finished: only the user's current picks are shown, in solid yellow, so
            // correctness stays hidden until submit.
            if (topic.getRightoption().contains(",")) {
                // When nothing is chosen, all badges keep the neutral style from the reset above.
                if (!StringUtil.isEmpty(topic.getMoption())) {
                    String[] arr = topic.getMoption().split(",");
                    for (int i = 0; i < arr.length; i++) {
                        if (arr[i].equals("A")) {
                            tv_xuanxiangzimu1.setBackgroundResource(R.drawable.four_yellow);
                            tv_xuanxiangzimu1.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                        } else if (arr[i].equals("B")) {
                            tv_xuanxiangzimu2.setBackgroundResource(R.drawable.four_yellow);
                            tv_xuanxiangzimu2.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                        } else if (arr[i].equals("C")) {
                            tv_xuanxiangzimu3.setBackgroundResource(R.drawable.four_yellow);
                            tv_xuanxiangzimu3.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                        } else if (arr[i].equals("D")) {
                            tv_xuanxiangzimu4.setBackgroundResource(R.drawable.four_yellow);
                            tv_xuanxiangzimu4.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                        }
                    }
                }
            } else {
                // Single-answer picks use the round solid yellow style; a null or empty moption
                // highlights nothing.
                if (!StringUtil.isEmpty(topic.getMoption())) {
                    if (topic.getMoption().equals("A")) {
                        tv_xuanxiangzimu1.setBackgroundResource(R.drawable.round_appyellow);
                        tv_xuanxiangzimu1.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                    } else if (topic.getMoption().equals("B")) {
                        tv_xuanxiangzimu2.setBackgroundResource(R.drawable.round_appyellow);
                        tv_xuanxiangzimu2.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                    } else if (topic.getMoption().equals("C")) {
                        tv_xuanxiangzimu3.setBackgroundResource(R.drawable.round_appyellow);
                        tv_xuanxiangzimu3.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                    } else if (topic.getMoption().equals("D")) {
                        tv_xuanxiangzimu4.setBackgroundResource(R.drawable.round_appyellow);
                        tv_xuanxiangzimu4.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
                    }
                }
            }
        }
    }

    @Override
    public void setListeners() {
    }

    @Override
    public int setLayout() {
        // The layout resource that supplies every @BindView target above.
        return R.layout.fragment_zuoti;
    }

    @Override
    protected void otherLogin() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void itemClickListener(View view, Class adaterClass, int position, Object tag) {
    }

    /**
     * Network results are passed to the base class unchanged; this fragment makes no requests of
     * its own here.
     */
    @Override
    public <T> void success(String url, String finalurl, T baseBean, String response, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.success(url, finalurl, baseBean, response, tag, tagMap, params, headParams);
    }

    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.fail(url, finalurl, e, tag, tagMap, params, headParams);
    }

    /**
     * Toggles option A in the user's answer, then repaints. Taps are ignored once the question is
     * finished.
     */
    @OnClick(R.id.rl_xuanxiang1)
    void xuanxiang1() {
        if (topic.isIsfinish()) {
            return;
        }
        // Multi-answer toggle: parse moption, add A if absent or remove it if present, sort, and
        // join again. Example: "C" becomes "A,C", tapping A again gives "C", and then tapping C
        // gives "" rather than null.
        if (topic.getRightoption().contains(",")) {
            if (StringUtil.isEmpty(topic.getMoption())) {
                topic.setMoption("A");
            } else {
                String[] arr = topic.getMoption().split(",");
                List<String> options = new ArrayList<>();

                for (int i = 0; i < arr.length; i++) {
                    // Dropping empty pieces guarantees that each entry has at least one character
                    // before the comparator calls charAt(0).
                    if (!StringUtil.isEmpty(arr[i])) {
                        options.add(arr[i]);
                    }
                }

                if (options.contains("A")) {
                    options.remove("A");
                } else {
                    options.add("A");
                }
                // Orders letters by their first character, so "C,A" becomes "A,C". A fixed A-to-D
                // order lets setXuanxiang compare the whole string with rightoption.
                Collections.sort(options, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        char a = lhs.charAt(0);
                        char b = rhs.charAt(0);

                        return a - b;
                    }
                });

                // Joins the sorted letters with commas and no trailing separator; an empty list
                // gives "".
                String moption = "";
                for (int i = 0; i < options.size(); i++) {
                    if (i == 0) {
                        moption = options.get(i);
                    } else {
                        moption += "," + options.get(i);
                    }
                }
                topic.setMoption(moption);
            }
        } else {
            // Single-answer toggle: tapping the chosen letter clears the answer to null, and
            // tapping another letter replaces it, so at most one letter is ever stored.
            if ("A".equals(topic.getMoption())) {
                topic.setMoption(null);
            } else {
                topic.setMoption("A");
            }
        }

        setXuanxiang();
    }

    /**
     * Works the same way as xuanxiang1, but for option B.
     */
    @OnClick(R.id.rl_xuanxiang2)
    void xuanxiang2() {
        if (topic.isIsfinish()) {
            return;
        }
        // Multi-answer: toggles B within the sorted, comma-joined answer. For example, "A,C"
        // becomes "A,B,C".
        if (topic.getRightoption().contains(",")) {
            if (StringUtil.isEmpty(topic.getMoption())) {
                topic.setMoption("B");
            } else {
                String[] arr = topic.getMoption().split(",");
                List<String> options = new ArrayList<>();

                for (int i = 0; i < arr.length; i++) {
                    if (!StringUtil.isEmpty(arr[i])) {
                        options.add(arr[i]);
                    }
                }

                if (options.contains("B")) {
                    options.remove("B");
                } else {
                    options.add("B");
                }
                Collections.sort(options, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        char a = lhs.charAt(0);
                        char b = rhs.charAt(0);

                        return a - b;
                    }
                });

                String moption = "";
                for (int i = 0; i < options.size(); i++) {
                    if (i == 0) {
                        moption = options.get(i);
                    } else {
                        moption += "," + options.get(i);
                    }
                }
                topic.setMoption(moption);
            }
        } else {
            // Single-answer: tapping B again clears the choice; otherwise B becomes the only
            // choice.
            if ("B".equals(topic.getMoption())) {
                topic.setMoption(null);
            } else {
                topic.setMoption("B");
            }
        }

        setXuanxiang();
    }

    /**
     * Works the same way as xuanxiang1, but for option C; the row can only be tapped while it is
     * visible.
     */
    @OnClick(R.id.rl_xuanxiang3)
    void xuanxiang3() {
        if (topic.isIsfinish()) {
            return;
        }
        // Multi-answer: toggles C within the sorted list. For example, "A,C" becomes "A".
        if (topic.getRightoption().contains(",")) {
            if (StringUtil.isEmpty(topic.getMoption())) {
                topic.setMoption("C");
            } else {
                String[] arr = topic.getMoption().split(",");
                List<String> options = new ArrayList<>();

                for (int i = 0; i < arr.length; i++) {
                    if (!StringUtil.isEmpty(arr[i])) {
                        options.add(arr[i]);
                    }
                }

                if (options.contains("C")) {
                    options.remove("C");
                } else {
                    options.add("C");
                }
                Collections.sort(options, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        char a = lhs.charAt(0);
                        char b = rhs.charAt(0);

                        return a - b;
                    }
                });

                String moption = "";
                for (int i = 0; i < options.size(); i++) {
                    if (i == 0) {
                        moption = options.get(i);
                    } else {
                        moption += "," + options.get(i);
                    }
                }
                topic.setMoption(moption);
            }
        } else {
            // Single-answer: tapping C again clears the choice to null; otherwise C replaces any
            // earlier letter.
            if ("C".equals(topic.getMoption())) {
                topic.setMoption(null);
            } else {
                topic.setMoption("C");
            }
        }

        setXuanxiang();
    }

    /**
     * Works the same way as xuanxiang1, but for option D.
     */
    @OnClick(R.id.rl_xuanxiang4)
    void xuanxiang4() {
        if (topic.isIsfinish()) {
            return;
        }
        // Multi-answer: toggles D within the sorted list. For example, "B" becomes "B,D".
        if (topic.getRightoption().contains(",")) {
            if (StringUtil.isEmpty(topic.getMoption())) {
                topic.setMoption("D");
            } else {
                String[] arr = topic.getMoption().split(",");
                List<String> options = new ArrayList<>();

                for (int i = 0; i < arr.length; i++) {
                    if (!StringUtil.isEmpty(arr[i])) {
                        options.add(arr[i]);
                    }
                }

                if (options.contains("D")) {
                    options.remove("D");
                } else {
                    options.add("D");
                }
                Collections.sort(options, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        char a = lhs.charAt(0);
                        char b = rhs.charAt(0);

                        return a - b;
                    }
                });

                String moption = "";
                for (int i = 0; i < options.size(); i++) {
                    if (i == 0) {
                        moption = options.get(i);
                    } else {
                        moption += "," + options.get(i);
                    }
                }
                topic.setMoption(moption);
            }
        } else {
            // Single-answer: tapping D again clears the choice to null; otherwise D replaces the
            // previous letter.
            if ("D".equals(topic.getMoption())) {
                topic.setMoption(null);
            } else {
                topic.setMoption("D");
            }
        }

        setXuanxiang();
    }

    /**
     * Submit marks the question finished and repaints, which reveals the graded badges, the answer
     * panel and the explanation. Nothing here sets isfinish back to false, so later option taps
     * and repeat submits return early. Submitting with no answer is allowed and takes the
     * unanswered branch of setXuanxiang.
     */
    @OnClick(R.id.tv_tijiao)
    void tijiao() {
        if (topic.isIsfinish()) {
            return;
        }
        topic.setIsfinish(true);
        setXuanxiang();
    }
}
