package app.mapper2;

import static org.junit.Assert.assertEquals;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.model3.SelectOption;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SelectOptionMappersTest {

    @Test
    public void peopleAndTheatersBecomeOptions() throws Exception {
        List<SelectOption> people = PersonMapperFactory.create().mapList(new JsonArrayWrapper(
                "[{\"id\":\"1\",\"name\":\"Ana\",\"lastName1\":\"Ruiz\",\"lastName2\":\"Gil\"},{\"id\":\"2\",\"name\":\"Eva\"}]"));
        assertEquals("1", people.get(0).getId());
        assertEquals("Ana Ruiz Gil", people.get(0).getLabel());
        assertEquals("Eva  ", people.get(1).getLabel());

        List<SelectOption> theaters = TheaterMapperFactory.create().mapList(new JsonArrayWrapper(
                "[{\"idTheater\":\"Q1\",\"theaterName\":\"Quirofano 1\"},{\"identifier\":\"Q2\",\"name\":\"Q 2\"}]"));
        assertEquals("Q1", theaters.get(0).getId());
        assertEquals("Quirofano 1", theaters.get(0).getLabel());
        assertEquals("Q2", theaters.get(1).getId());
        assertEquals("Q 2", theaters.get(1).getLabel());
    }
}
