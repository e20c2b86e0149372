package app.midera;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Request;

import kotlinx.coroutines.channels.ConflatedBroadcastChannel;
import kotlinx.coroutines.channels.ReceiveChannel;

import midera.rule.MatchResult;
import midera.rule.MatchedResults;
import midera.rule.MockRule;
import midera.rule.NoMatch;

/**
 * A class for storing mock rules.
 */
public final class RuleRegistry {

  /**
   * The list is public and mutable; only the methods here republish after a change, so edits made
   * directly through this field or getRules reach no subscriber.
   */
  public final List<MockRule> rules = new ArrayList<>();

  public final ConflatedBroadcastChannel<List<MockRule>> rulesSubject = new ConflatedBroadcastChannel<>();

  /**
   * Offers the live list itself, so a subscriber sees later changes to it as well.
   */
  public final void publishRules() {
    rulesSubject.offer(rules);
  }

  public final void addRules(List<MockRule> rules) {
    this.rules.addAll(rules);
    publishRules();
  }

  public final void clearRules() {
    rules.clear();
    publishRules();
  }

  public final List<MockRule> getRules() {
    return rules;
  }

  /**
   * Every enabled-or-not rule whose match returns true is collected, in registry order; an empty
   * registry or no match yields NoMatch.INSTANCE instead of an empty MatchedResults.
   */
  public final MatchResult matchRequest(Request request) {
    List<MockRule> matchedRules = new ArrayList<>();
    for (MockRule rule : rules) {
      if (rule.match(request)) {
        matchedRules.add(rule);
      }
    }
    return matchedRules.isEmpty() ? NoMatch.INSTANCE : new MatchedResults(matchedRules);
  }

  /**
   * Remove a set of rules.
   *
   * @param rules The mock rules to remove
   */
  public final void removeRules(List<MockRule> rules) {
    // Uses MockRule equality, so every stored copy equal to a given rule is removed; unknown rules
    // are ignored.
    this.rules.removeAll(rules);
    publishRules();
  }

  public final ReceiveChannel<List<MockRule>> rules() {
    return rulesSubject.openSubscription();
  }

  /**
   * Clear the registry, and set rules. This works same as
   * {@code clearRules()} followed by {@code addRules(rules)}.
   *
   * @param rules A list of mock rules to set
   */
  public final void setRules(List<MockRule> rules) {
    this.rules.clear();
    this.rules.addAll(rules);
    publishRules();
  }

  /**
   * Replaces the first rule with the same rule id in place, keeping its position; if no rule has
   * that id nothing changes, yet subscribers are still notified.
   */
  public final void updateRule(MockRule rule) {
    // Only this method locks the list; the other mutators do not, so the lock only orders
    // concurrent updateRule calls.
    synchronized (rules) {
      Integer indexOfRule;
      Iterator<MockRule> iterator = rules.iterator();
      int index = 0;
      do {
        if (!iterator.hasNext()) {
          indexOfRule = -1;
          break;
        }
        MockRule it = iterator.next();
        // Compares ids with !=, so the ids must be equal by that operator to count as a match.
        if (!(it.getRuleId() != rule.getRuleId())) {
          indexOfRule = index;
          break;
        }
        ++index;
      } while (true);
      Integer integer = indexOfRule;
      // indexOfRule is never null here; the null check only maps it to -1.
      if ((integer == null ? -1 : integer) >= 0) {
        rules.set(integer, rule);
      }
    }
    publishRules();
  }
}
