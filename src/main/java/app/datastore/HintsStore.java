/*
 * Contract for a store of hint data. It offers a stream and a current snapshot of GetHintsDto,
 * plus a refresh call that takes a continuation. There are queries keyed by service key for guide
 * and welcome-screen hints, and maps of those hints per TorvaVexServiceKey. Calls mark welcome,
 * guide or tutorial hints as seen or fulfilled. Flags cover the onboarding tutorial and the
 * destination-first hint. A finished ride, by its ID, and a logout are reported to it too.
 */
package app.datastore;

import java.util.List;
import java.util.Map;

import taxi.tap30.api.GetHintsDto;
import taxi.tap30.api.Hint;
import taxi.tap30.passenger.datastore.TorvaVexServiceKey;
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem;

import vl.Unit;

import bm.Continuation;
import ym.Flow;
import ym.r0_2;

public interface HintsStore {
    Flow<GetHintsDto> observeHints();

    Object getAndUpdateHints(Continuation<? super Unit> continuation);

    GetHintsDto getCurrentHints();

    void rideFinished_9lGXn8w(String rideId);

    void userLoggedOut();

    boolean isTorvaVexGuideAvailable_d9AT0eE(String serviceKey);

    boolean isTorvaVexWelcomeAutoShowAvailable_d9AT0eE(String serviceKey);

    Map<TorvaVexServiceKey, Hint.GuideHint> getTorvaVexServicesGuideHints();

    Map<TorvaVexServiceKey, List<TorvaVexWelcomeItem>> getTorvaVexServicesWelcomeScreens();

    r0_2<List<Hint.GeneralHint>> promotions();

    Object markTorvaVexWelcomeHintAsSeen_lBm4pvI(String serviceKey, Continuation<? super Unit> continuation);

    Object markTorvaVexWelcomeHintAsFulfilled_lBm4pvI(String serviceKey, Continuation<? super Unit> continuation);

    Object markTorvaVexGuideHintAsSeen_lBm4pvI(String serviceKey, Continuation<? super Unit> continuation);

    boolean shouldShowDestinationFirstHint();

    void acceptedOnboardingTutorial();

    void shownOnboardingTutorial();

    boolean shouldShowOnboardingTutorial();

    Hint.Tutorial getTutorialKey_iXQpalk(String tutorialKey);

    Object markTutorialAsSeen_4LnUdAI(String tutorialKey, Continuation<? super Unit> continuation);

    Object markTutorialAsFulfilled_4LnUdAI(String tutorialKey, Continuation<? super Unit> continuation);
}
