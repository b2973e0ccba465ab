/*
 * Abstract base that implements MeasurementApi and adds no members of its own.
 */
package app.measure;

import app.analytics.service.MeasurementApi;

public abstract class MeasurementBase implements MeasurementApi {

}
