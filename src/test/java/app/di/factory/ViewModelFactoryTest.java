/*
 * Tests ViewModelFactory, which builds view models from a map of model class to Provider. A
 * requested class is looked up directly. If it is not a key, an entry for a subclass of it is
 * used. With no match, create throws IllegalArgumentException naming the class. The last test
 * wraps ViewModelFactoryProvider in Dagger's DoubleCheck, which keeps the first instance, and
 * checks that one factory is handed out.
 */
package app.di.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.lifecycle.ViewModel;

import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import org.junit.Test;

public class ViewModelFactoryTest {
    /**
     * RoomModel and LiveRoomModel form a class hierarchy so the subclass fallback can be tested;
     * OtherModel is related to neither.
     */
    public static class RoomModel extends ViewModel {}

    public static class LiveRoomModel extends RoomModel {}

    public static class OtherModel extends ViewModel {}

    private static Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOf(Class<? extends ViewModel> key, Provider<ViewModel> value) {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    @Test
    public void buildsANewModelFromTheEntryOfItsClass() {
        // Each create asks the provider again, so two calls give two distinct instances.
        ViewModelFactory factory = new ViewModelFactory(mapOf(RoomModel.class, RoomModel::new));
        RoomModel first = factory.create(RoomModel.class);
        RoomModel second = factory.create(RoomModel.class);
        assertEquals(RoomModel.class, first.getClass());
        assertNotSame(first, second);
    }

    @Test
    public void takesAnEntryOfASubclassWhenTheClassItselfIsNotKeyed() {
        ViewModelFactory factory = new ViewModelFactory(mapOf(LiveRoomModel.class, LiveRoomModel::new));
        // Only LiveRoomModel is keyed, so a request for RoomModel falls back to that subclass
        // entry.
        assertTrue(factory.create(RoomModel.class) instanceof LiveRoomModel);
    }

    @Test
    public void refusesAClassWithNoEntry() {
        ViewModelFactory factory = new ViewModelFactory(mapOf(RoomModel.class, RoomModel::new));
        try {
            factory.create(OtherModel.class);
            fail("an unknown model class must be refused");
        } catch (IllegalArgumentException expected) {
            // The message must name the class that has no entry.
            assertTrue(expected.getMessage().contains(OtherModel.class.getName()));
        }
    }

    @Test
    public void theScopedProviderHandsOutOneFactory() {
        Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider =
                () -> Collections.singletonMap(RoomModel.class, RoomModel::new);
        @SuppressWarnings("unchecked")
        Provider<ViewModelFactory> scoped = DoubleCheck.provider(new ViewModelFactoryProvider(mapProvider));
        assertSame(scoped.get(), scoped.get());
        assertEquals(RoomModel.class, scoped.get().create(RoomModel.class).getClass());
    }
}
