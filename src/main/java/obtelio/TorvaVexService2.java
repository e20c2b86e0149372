/*
 * Declares two suspend calls seen from Java. cancelTorvaVex takes a ride id and a scenario type
 * and yields Unit, and getTorvaVex turns a TorvaVexRequest into a TorvaVexDto.
 */
package obtelio;

import app.res.TorvaVexRequest;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.feature.home.CancelTorvaVexRequest;
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexDto;

import kotlin.Unit;

public interface TorvaVexService2 {
    Object cancelTorvaVex(String rideId, CancelTorvaVexRequest.ScenarioType scenarioType,
            Continuation<? super Unit> continuation);

    Object getTorvaVex(TorvaVexRequest torvaVexRequest,
            Continuation<? super TorvaVexDto> continuation);
}
