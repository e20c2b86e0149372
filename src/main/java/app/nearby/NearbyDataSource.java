/*
 * Declares a suspending lookup that takes a camera target and resumes with a nearby-results
 * response DTO.
 */
package app.nearby;

import app.model.CameraTarget;

import kotlin.coroutines.Continuation;

import nearby.repository.NearbyResponseDto;

public interface NearbyDataSource {
   Object execute(CameraTarget target, Continuation<? super NearbyResponseDto> continuation);
}
