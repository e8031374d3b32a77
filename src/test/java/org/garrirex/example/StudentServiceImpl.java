package org.garrirex.example;

import org.garrirex.base.service.impl.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Example service: fixes T to Student.
 */
@Service
public class StudentServiceImpl extends BaseServiceImpl<Student> {
}
