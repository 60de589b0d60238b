/*
 * Runs the start gate's device check against a server started fresh for each test. check() sends a
 * single DeviceId through HakunaApi.checkDeviceBlock and turns the response into a Completable
 * with BlockCheckMapper. No OkHttp client or token is configured, so these calls carry no
 * Authorization header. The test marks one device as blocked in the server state and expects
 * completion for another hash and a RoomFlowException for the blocked one.
 */
package standin.server;

import app.api.RxCallAdapterFactory;
import app.device.JsonMapperHolder;
import app.ui.common.BlockCheckMapper;
import app.ui.common.RoomFlowException;

import com.galtedor.bora.api.client.model.DeviceBlockCheckRequest;
import com.galtedor.bora.api.client.model.DeviceId;
import com.galtedor.bora.api.client.service.HakunaApi;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/** The start gate's device check (HakunaApi device-block, BlockCheckMapper) against the server stand-in. */
public class StartGateAgainstStandInTest {
    private StandInServer server;
    private HakunaApi hakuna;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        hakuna = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(JacksonConverterFactory.create(JsonMapperHolder.getMapper()))
                .addCallAdapterFactory(new RxCallAdapterFactory()).build().create(HakunaApi.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private Completable check(String hash) {
        // The device goes out with type "aid" and the given hash; the test's blocked entry
        // "aid:BARRED" corresponds to this pair when the hash is BARRED.
        DeviceBlockCheckRequest request = new DeviceBlockCheckRequest(Collections.singletonList(new DeviceId("aid", hash)));
        // BlockCheckMapper.instance is cast to a raw Function so flatMapCompletable accepts it,
        // and the resulting unchecked warning is suppressed on this method.
        return hakuna.checkDeviceBlock(request).flatMapCompletable((Function) BlockCheckMapper.instance);
    }

    @Test
    public void onlyABarredDeviceIsStoppedAtStart() {
        server.state().blockedDevices.add("aid:BARRED");

        // Each check waits up to 5 seconds for the network call before asserting.
        check("ALLOWED").test().awaitDone(5, TimeUnit.SECONDS).assertComplete();
        check("BARRED").test().awaitDone(5, TimeUnit.SECONDS).assertError(RoomFlowException.class);
    }
}
