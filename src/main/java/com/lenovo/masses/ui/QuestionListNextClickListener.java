/*
 * Advances the question wizard one step per tap, adding progress and loading the next question.
 * After the last question it turns the remembered ids into the symptom model and opens the
 * selected list screen.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;

import com.lenovo.masses.domain.SelectSymptom;
import com.lenovo.masses.ui.adapter.QuestionAdapter;

final class QuestionListNextClickListener implements View.OnClickListener {
    final LX_IntelligentDiagnosisQuestionListActivity activity;

    QuestionListNextClickListener(LX_IntelligentDiagnosisQuestionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // This is integer division: with pageSize 3, each tap adds 33. Tap one leaves index 1; tap
        // two reaches index 2, where the last-question branch forces 100; tap three finishes.
        activity.pb.incrementProgressBy(100 / activity.pageSize);
        activity.index++;
        // Once index passes the last question, each entry of listRember becomes a SelectSymptom
        // with only its id set. The return then skips loading a question at an out-of-range index.
        if (activity.index >= activity.pageSize) {
            for (int i = 0; i < activity.listRember.size(); i++) {
                SelectSymptom selectSymptom = new SelectSymptom();
                selectSymptom.setId(activity.listRember.get(i));
                activity.selectSymptomList.add(selectSymptom);
            }
            activity.selectSymptomModel.setSmallList(activity.selectSymptomList);
            Bundle bundle = new Bundle();
            bundle.putSerializable("symptomList", activity.selectSymptomModel);
            activity.startCOActivity(LX_IntelligentDiagnosisSelectedListActivity.class, bundle);
            return;
        } else if (activity.index + 1 == activity.pageSize) {
            activity.mBottombar.getActionButton().setText("继续");
            activity.pb.setProgress(100);
        }
        // The displayed number is one-based, so index 2 shows "3".
        activity.tvIndex.setText(new StringBuilder(String.valueOf(activity.index + 1)).toString());
        activity.questions = activity.listQuestion.get(activity.index);
        activity.tvQuestion.setText(activity.questions.getZNWT());
        // A new adapter is built from each question's options at every step, instead of reusing
        // the previous one.
        activity.adapter = new QuestionAdapter(activity.questions.getXXZZ());
        activity.lvQuestion.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
    }
}
