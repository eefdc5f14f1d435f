package com.example.mylibrary.BaseActivity;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.List;

/**
 * One study card of a BaseStudyActivity lesson (its page data comes as the argument "pdata"). The
 * lesson tells the card showing what happens to its sound and recording; a card overrides the
 * calls it shows.
 */
public abstract class CardBasicClass extends Fragment {

    /** The scored recording: each word with its score ("word", "fen"; -1 unscored) and the total. */
    public void recordPingFen(List<HashMap<String, String>> words, int score) {
    }

    /**
     * The card's sound started playing. This and the other calls below do nothing unless a card
     * overrides them.
     */
    public void PlayStart() {
    }

    public void PlayPause() {
    }

    /**
     * The sound was stopped, as opposed to paused.
     */
    public void PlayStop() {
    }

    /** Playback progress: the fraction played, the position and the length in seconds. */
    public void PlayJindu(float progress, float position, float total) {
    }
}
