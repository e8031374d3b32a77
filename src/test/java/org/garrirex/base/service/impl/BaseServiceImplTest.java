/*
 * Exercises the generic Mongo service through StudentServiceImpl against an in-memory Mongo server
 * that lives for the whole test class. Before each test the database is dropped and reseeded with
 * Ann (20, a), Bob (20, b) and Cid (21, a), so every test starts from the same three documents
 * whatever the run order. The tests cover saving with timestamps, deleting by id, listing, map
 * filters and paging, including the arguments that throw IllegalArgumentException.
 */
package org.garrirex.base.service.impl;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatIllegalArgumentException;

import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import org.garrirex.base.common.BaseParams;
import org.garrirex.example.Student;
import org.garrirex.example.StudentServiceImpl;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.mongodb.core.MongoTemplate;

class BaseServiceImplTest {

    /**
     * Shared by all tests; it is started once in start and shut down in stop.
     */
    static MongoServer server;
    static MongoClient client;
    /**
     * Built by hand rather than by Spring, so setUp injects its MongoTemplate directly.
     */
    final StudentServiceImpl service = new StudentServiceImpl();

    @BeforeAll
    static void start() {
        server = new MongoServer(new MemoryBackend());
        client = MongoClients.create(server.bindAndGetConnectionString());
    }

    @AfterAll
    static void stop() {
        client.close();
        server.shutdown();
    }

    @BeforeEach
    void setUp() {
        // A fresh template over database test for each test; the drop before seeding removes
        // documents that earlier tests added or deleted.
        service.mongoTemplate = new MongoTemplate(client, "test");
        service.mongoTemplate.getDb().drop();
        service.save(new Student("Ann", 20, "a"));
        service.save(new Student("Bob", 20, "b"));
        service.save(new Student("Cid", 21, "a"));
    }

    /**
     * Casts each element to Student, so loosely typed lists such as page content can be passed.
     */
    static List<String> names(List<?> students) {
        return students.stream().map(s -> ((Student) s).getName()).toList();
    }

    @Test
    void save() throws InterruptedException {
        Student s = service.save(new Student("Dan", 22, null));
        assertThat(s.getId()).isNotBlank();
        assertThat(s.getGmtModified()).isNotNull();
        var created = s.getGmtCreated();
        // Sleeps so that the second save's modification time is strictly later than the first
        // creation time.
        Thread.sleep(5);
        // Saving an entity that already has an id updates it: the id and creation time stay the
        // same, and the count is 3 seeded plus Dan, which makes 4, not 5.
        Student again = service.save(s);
        assertThat(again.getId()).isEqualTo(s.getId());
        assertThat(again.getGmtCreated()).isEqualTo(created);
        assertThat(again.getGmtModified()).isAfter(created);
        assertThat(service.queryAll()).hasSize(4);
        assertThatIllegalArgumentException().isThrownBy(() -> service.save(null));
    }

    @Test
    void del() {
        // Looks Bob up by name because ids are generated on save and are not known in advance.
        Student bob = service.customQuery(Map.of("name", "Bob")).get(0);
        assertThat(service.del(bob.getId()).getDeletedCount()).isEqualTo(1);
        assertThat(names(service.queryAll())).containsExactlyInAnyOrder("Ann", "Cid");
        // A blank id is rejected instead of matching nothing.
        assertThatIllegalArgumentException().isThrownBy(() -> service.del(" "));
    }

    @Test
    void queryAll() {
        assertThat(names(service.queryAll())).containsExactlyInAnyOrder("Ann", "Bob", "Cid");
    }

    @Test
    void customQuery() {
        // Entries combine with and: age 20 alone gives Ann and Bob, and remark a narrows that to
        // Ann, so a QueryOmit field still filters in map queries.
        assertThat(names(service.customQuery(Map.of("age", 20, "remark", "a")))).containsExactly("Ann");
        // An empty map applies no filter and returns all three.
        assertThat(service.customQuery(Map.of())).hasSize(3);
    }

    @Test
    void page() throws IllegalAccessException {
        BaseParams<Student> params = new BaseParams<>();
        params.setPageNum(1);
        params.setPageSize(1);
        // Name is null and remark is QueryOmit, so only age 20 filters, which gives Ann and Bob,
        // total 2.
        params.setConditions(new Student(null, 20, "a"));
        PageImpl<List<Student>> first = service.page(params);
        params.setPageNum(2);
        // Pages start at 1; with size 1, pages 1 and 2 each hold one of the two matches in no
        // fixed order, so only their union is checked.
        PageImpl<List<Student>> second = service.page(params);
        assertThat(first.getTotalElements()).isEqualTo(2);
        assertThat(first.getContent()).hasSize(1);
        assertThat(names(Stream.concat(first.getContent().stream(), second.getContent().stream()).toList()))
                .containsExactlyInAnyOrder("Ann", "Bob");

        params.setPageNum(1);
        params.setPageSize(5);
        // An entity with every field null adds no filter, so all three match.
        params.setConditions(new Student());
        PageImpl<List<Student>> all = service.page(params);
        assertThat(all.getTotalElements()).isEqualTo(3);
        assertThat(all.getContent()).hasSize(3);

        // Page 0 is below the 1-based range and is rejected.
        params.setPageNum(0);
        assertThatIllegalArgumentException().isThrownBy(() -> service.page(params));
    }
}
